// Stand-in for the portal: an attribute of a web type.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIAttribute
{
    String getID();

    String getAlias();

    boolean isRequired();
}
