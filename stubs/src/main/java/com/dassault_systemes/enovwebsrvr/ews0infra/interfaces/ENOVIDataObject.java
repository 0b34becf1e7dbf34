// Stand-in for the portal: an object of the portal's database.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;

public interface ENOVIDataObject
{
    String getObjectUUID();

    String getObjectName();

    String getObjectType();

    ENOVWebType getWebType();

    ENOVIType getType();

    Object getAttrValue(String iName);

    Object getAttrValue(ENOVIAttribute iAttribute);

    String getAttrString(String iName);

    String getAdHocAttrString(String iName);

    void setAttrValue(String iName, Object iValue);

    void setAdHocAttrValue(String iName, Object iValue);

    Object getInterface();

    Object getInterface(Class iInterface);

    ENOVIDataObject[] getRelatedObjects(String iRelation);
}
