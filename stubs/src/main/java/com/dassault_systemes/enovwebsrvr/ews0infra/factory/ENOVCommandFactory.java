// Stand-in for the portal: makes server commands; they run against the stand-in's store.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import standin.ServerCommand;

public class ENOVCommandFactory
{
    public static ENOVIClientCommand createClientCommand(String iName, ENOVILogonToken iToken)
    {
        ServerCommand command = new ServerCommand();
        command.setCommandName(iName);
        return command;
    }

    public static ENOVICommand getCommandEngine(ENOVILogonToken iToken)
    {
        return new ServerCommand();
    }
}
