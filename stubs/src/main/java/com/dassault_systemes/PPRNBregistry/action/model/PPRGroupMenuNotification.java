// Stand-in for the portal: a command chosen in a group menu.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATNotification;

public class PPRGroupMenuNotification extends CATNotification
{
    private final String _command;

    public PPRGroupMenuNotification(String iCommand)
    {
        _command = iCommand;
    }

    public String getCommand()
    {
        return _command;
    }
}
