// Stand-in for the portal: a toolbar command pressed.
package com.dassault_systemes.catjdialog;

public class CATToolbarCommandNotification extends CATNotification
{
    private final String _command;

    public CATToolbarCommandNotification(String iCommand)
    {
        _command = iCommand;
    }

    public String getCommand()
    {
        return _command;
    }
}
