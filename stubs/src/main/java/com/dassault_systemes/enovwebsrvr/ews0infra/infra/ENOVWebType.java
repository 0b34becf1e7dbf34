// Stand-in for the portal: a web type of the store, with its parent, attributes and creatable types.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import java.util.Vector;
import standin.Store;
import standin.TypeAttribute;

public class ENOVWebType
{
    private final String _name;
    private final String _parent;
    public final Vector<TypeAttribute> _attributes = new Vector<>();
    public final Vector<String> _createTypes = new Vector<>();

    public ENOVWebType(String iName, String iParent)
    {
        _name = iName;
        _parent = iParent;
    }

    public static ENOVWebType getWebType(String iName)
    {
        return Store.get().getWebType(iName);
    }

    public String getName()
    {
        return _name;
    }

    public ENOVWebType getParent()
    {
        return _parent == null ? null : getWebType(_parent);
    }

    public boolean isA(String iName)
    {
        for (ENOVWebType type = this; type != null; type = type.getParent())
            if (type._name.equals(iName))
                return true;
        return false;
    }

    /** The attributes of this type and its parents, the parents' first. */
    public Vector<TypeAttribute> getAllAttributes()
    {
        Vector<TypeAttribute> all = _parent == null ? new Vector<>() : getParent().getAllAttributes();
        all.addAll(_attributes);
        return all;
    }

    public String[] getCreateTypeList()
    {
        return _createTypes.toArray(new String[0]);
    }
}
