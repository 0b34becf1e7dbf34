// Stand-in for the portal: a type's attributes as one user sees them (a type user exit may hide some).
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;
import standin.TypeAttribute;

public class ENOVAccessType implements ENOVIType
{
    private final ENOVWebType _webType;
    private final HashSet<String> _hidden = new HashSet<>();

    public ENOVAccessType(ENOVWebType iWebType)
    {
        _webType = iWebType;
    }

    public String getAlias()
    {
        return _webType.getName();
    }

    public void setVisible(String iAttribute, boolean iVisible)
    {
        if (iVisible)
            _hidden.remove(iAttribute);
        else
            _hidden.add(iAttribute);
    }

    public boolean isVisible(String iAttribute)
    {
        return !_hidden.contains(iAttribute);
    }

    /** The visible attributes. */
    public Enumeration getAttributes()
    {
        Vector<ENOVIAttribute> visible = new Vector<>();
        for (TypeAttribute attribute : _webType.getAllAttributes())
            if (isVisible(attribute.getID()))
                visible.add(attribute);
        return visible.elements();
    }

    public ENOVIAttribute getAttribute(String iName)
    {
        for (TypeAttribute attribute : _webType.getAllAttributes())
            if (attribute.getID().equals(iName))
                return attribute;
        return null;
    }
}
