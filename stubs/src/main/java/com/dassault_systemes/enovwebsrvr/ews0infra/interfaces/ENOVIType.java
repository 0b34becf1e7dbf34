// Stand-in for the portal: the attributes of a web type as a dialog shows them.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import java.util.Enumeration;

public interface ENOVIType
{
    String getAlias();

    Enumeration getAttributes();

    ENOVIAttribute getAttribute(String iName);
}
