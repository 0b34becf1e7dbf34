// Stand-in for the portal: the master and version identities of a versioned object.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIMasterVersionObject
{
    String getMasterUUID(ENOVIDataObject iObject);

    String getVersionUUID(ENOVIDataObject iObject);
}
