// Stand-in for the portal: a user's session (properties and environment).
package com.dassault_systemes.catjsystem;

import java.util.Hashtable;

public class CATSession
{
    private final Hashtable<String, Object> _properties = new Hashtable<>();
    private final Hashtable<String, Object> _volatile = new Hashtable<>();
    private final CATEnv _env = new CATEnv();

    public Object getProperty(String iName)
    {
        Object value = _volatile.remove(iName);
        return value != null ? value : _properties.get(iName);
    }

    public void setProperty(String iName, Object iValue)
    {
        _properties.put(iName, iValue);
    }

    /** A property read once. */
    public void setVolatileProperty(String iName, Object iValue)
    {
        _volatile.put(iName, iValue);
    }

    public CATEnv getEnv()
    {
        return _env;
    }
}
