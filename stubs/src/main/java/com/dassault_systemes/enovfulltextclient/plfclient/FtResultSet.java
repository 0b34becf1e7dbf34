// Stand-in for the portal: the hits of a full-text query, read one at a time.
package com.dassault_systemes.enovfulltextclient.plfclient;

import java.util.List;

public class FtResultSet
{
    private final List<String> _ids;
    private int _index = 0;

    FtResultSet(List<String> iIds)
    {
        _ids = iIds;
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

    /** The property of the current hit; a hit has only its "ID". */
    public String getProperty(String iName)
    {
        return "ID".equals(iName) && _index < _ids.size() ? _ids.get(_index) : null;
    }
}
