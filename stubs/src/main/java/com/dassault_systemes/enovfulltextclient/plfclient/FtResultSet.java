// Stand-in for the portal: the hits of a full-text query, read one at a time.
package com.dassault_systemes.enovfulltextclient.plfclient;

import java.util.List;

public class FtResultSet
{
    private final List<String> _ids;
    private int _index = 0;

    FtResultSet(List<String> ids)
    {
        _ids = ids;
    }

    public boolean gotoFirst()
    {
        _index = 0;
        return _index < _ids.size();
    }

    public boolean gotoNext()
    {
        _index++;
        return _index < _ids.size();
    }

    public String getProperty(String name)
    {
        if ("ID".equals(name) && _index < _ids.size())
        {
            return _ids.get(_index);
        }
        return null;
    }
}
