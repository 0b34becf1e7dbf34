// Stand-in for the portal: a server command run through the command engine.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVICommand
{
    void setCommandName(String iName);

    void setObject(String iUUID);

    void addParameter(String iName, Object iValue);

    boolean execute();

    ENOVIDataObject[] getResults();
}
