// Stand-in for the portal: search criteria (adapter, environment, type).
package com.dassault_systemes.PPRNBbase.query;

public class PPRCriteria
{
    private String _adapter;
    private String _environment;
    private String _typeName;

    public PPRCriteria(int iKind)
    {
    }

    public String getAdapter()
    {
        return _adapter;
    }

    public void setAdapter(String iAdapter)
    {
        _adapter = iAdapter;
    }

    public String getEnvironment()
    {
        return _environment;
    }

    public void setEnvironment(String iEnvironment)
    {
        _environment = iEnvironment;
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public void setTypeName(String iTypeName)
    {
        _typeName = iTypeName;
    }
}
