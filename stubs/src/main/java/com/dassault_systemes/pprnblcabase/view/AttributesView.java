// Stand-in for the portal: renders a type's visible attributes as text fields named after their ids.
package com.dassault_systemes.pprnblcabase.view;

import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.Enumeration;
import java.util.Vector;
import standin.Store;

/**
 * Each attribute becomes a plain text field, with required ones titled with a trailing " *";
 * updateDataObject writes every field back as text under the field's name.
 */
public class AttributesView
{
    private final ENOVIDataObject _object;
    private final Vector<CATTextField> _fields = new Vector<>();

    public AttributesView(ENOVIDataObject iObject)
    {
        _object = iObject;
    }

    public void renderInFrame(CATFrame iFrame)
    {
        for (Enumeration e = Store.get().accessType(_object.getObjectType(), _object).getAttributes(); e.hasMoreElements();)
        {
            ENOVIAttribute attribute = (ENOVIAttribute) e.nextElement();
            CATTextField field = new CATTextField(iFrame, attribute.getID());
            field.setTitle(attribute.getAlias() + (attribute.isRequired() ? " *" : ""));
            String value = _object.getAttrString(attribute.getID());
            field.setText(value == null ? "" : value);
            _fields.add(field);
        }
    }

    /** Writes the fields' texts into the object. */
    public void updateDataObject(ENOVIDataObject iObject)
    {
        for (CATTextField field : _fields)
            iObject.setAttrValue(field.getName(), field.getText());
    }
}
