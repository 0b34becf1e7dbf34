// Stand-in for the portal: the session's environment (install path, settings folder).
package com.dassault_systemes.catjsystem;

import java.util.Hashtable;

public class CATEnv
{
    private final Hashtable<String, String> _values = new Hashtable<>();

    public String getValue(String name, String defaultValue)
    {
        String value = _values.get(name);
        return value != null ? value : defaultValue;
    }

    public void setValue(String name, String value)
    {
        _values.put(name, value);
    }
}
