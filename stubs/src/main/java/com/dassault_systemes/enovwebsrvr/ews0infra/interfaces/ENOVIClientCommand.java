// Stand-in for the portal: a named server command with parameters and results.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIClientCommand
{
    void setParameter(String iName, Object iValue);

    void setParameter(String iName, Object iValue, boolean iByValue);

    void setUUIDParameter(String iName, String[] iUUIDs);

    boolean execute();

    ENOVIDataObject getObjectResult(String iName);

    ENOVIDataObject[] getObjectResults(String iName);

    String getStringResult(String iName);

    String[] getStringResults(String iName);
}
