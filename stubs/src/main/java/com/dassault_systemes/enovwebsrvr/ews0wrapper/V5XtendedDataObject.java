// Stand-in for the portal: the container in which document files reach the plug-in.
package com.dassault_systemes.enovwebsrvr.ews0wrapper;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;

public class V5XtendedDataObject implements ENOVIDataObjectContainer
{
    private final ENOVIDataObject _inner;

    public V5XtendedDataObject(ENOVIDataObject iInner)
    {
        _inner = iInner;
    }

    public ENOVIDataObject getInternalDataObject()
    {
        return _inner;
    }

    public String getObjectUUID()
    {
        return _inner.getObjectUUID();
    }

    public String getObjectName()
    {
        return _inner.getObjectName();
    }

    public String getObjectType()
    {
        return _inner.getObjectType();
    }

    public ENOVWebType getWebType()
    {
        return _inner.getWebType();
    }

    public ENOVIType getType()
    {
        return _inner.getType();
    }

    public Object getAttrValue(String iName)
    {
        return _inner.getAttrValue(iName);
    }

    public Object getAttrValue(ENOVIAttribute iAttribute)
    {
        return _inner.getAttrValue(iAttribute);
    }

    public String getAttrString(String iName)
    {
        return _inner.getAttrString(iName);
    }

    public String getAdHocAttrString(String iName)
    {
        return _inner.getAdHocAttrString(iName);
    }

    public void setAttrValue(String iName, Object iValue)
    {
        _inner.setAttrValue(iName, iValue);
    }

    public void setAdHocAttrValue(String iName, Object iValue)
    {
        _inner.setAdHocAttrValue(iName, iValue);
    }

    public Object getInterface()
    {
        return _inner.getInterface();
    }

    public Object getInterface(Class iInterface)
    {
        return _inner.getInterface(iInterface);
    }

    public ENOVIDataObject[] getRelatedObjects(String iRelation)
    {
        return _inner.getRelatedObjects(iRelation);
    }

    public String toString()
    {
        return _inner.toString();
    }
}
