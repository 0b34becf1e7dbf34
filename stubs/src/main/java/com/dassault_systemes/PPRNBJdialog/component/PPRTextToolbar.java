// Stand-in for the portal: a toolbar of text buttons that calls back with the command pressed.
package com.dassault_systemes.PPRNBJdialog.component;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import java.lang.reflect.Method;

public class PPRTextToolbar extends CATDialog
{
    private Object _model;
    private Object _client;
    private String _method;
    private Object _data;

    public PPRTextToolbar(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public Object getModel()
    {
        return _model;
    }

    public void setModel(Object iModel)
    {
        _model = iModel;
    }

    public String getCommandNotification()
    {
        return "CommandNotification";
    }

    public void addCallback(String iNotification, Object iClient, String iMethod, Object iData)
    {
        _client = iClient;
        _method = iMethod;
        _data = iData;
    }

    public void activate()
    {
    }

    public CATDialog getFirstButton()
    {
        return this;
    }

    /** Presses a command of the toolbar. */
    public void press(String iCommand) throws ReflectiveOperationException
    {
        Method m = _client.getClass().getMethod(_method, CATDialog.class, CATNotification.class, Object.class);
        m.invoke(_client, this, new CATToolbarCommandNotification(iCommand), _data);
    }
}
