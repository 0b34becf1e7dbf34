// Stand-in for the portal: the document side of an object (its vault file or URL).
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIDocument
{
    String getVaultDocUUID();

    boolean isURL();
}
