// Stand-in for the portal: an attribute of a web type in the store.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;

public class TypeAttribute implements ENOVIAttribute
{
    private final String _name;
    private final String _alias;
    private final boolean _required;

    public TypeAttribute(String iName, String iAlias, boolean iRequired)
    {
        _name = iName;
        _alias = iAlias;
        _required = iRequired;
    }

    public String getID()
    {
        return _name;
    }

    public String getAlias()
    {
        return _alias;
    }

    public boolean isRequired()
    {
        return _required;
    }
}
