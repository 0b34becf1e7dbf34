// Stand-in for the portal: the type engine (types and new unsaved objects).
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVITypeModel
{
    ENOVIType getType(String iTypeName, int iMask);

    ENOVIDataObject createInstance(String iTypeName);
}
