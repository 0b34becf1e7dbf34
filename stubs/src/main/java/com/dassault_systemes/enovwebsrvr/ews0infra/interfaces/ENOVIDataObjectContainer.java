// Stand-in for the portal: an object that wraps another database object.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIDataObjectContainer extends ENOVIDataObject
{
    ENOVIDataObject getInternalDataObject();
}
