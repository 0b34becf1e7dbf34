// Stand-in for the portal: a toolbar of text buttons that calls back with the command pressed.
package com.dassault_systemes.PPRNBJdialog.component;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATToolbarCommandNotification;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;
import java.lang.reflect.Method;
import java.util.Vector;

public class PPRTextToolbar extends CATDialog
{
    private PPRAccessControllerToolbarModel _model;
    private Object _client;
    private String _method;
    private Object _data;

    public PPRTextToolbar(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public PPRAccessControllerToolbarModel getModel()
    {
        return _model;
    }

    public void setModel(PPRAccessControllerToolbarModel iModel)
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

    /** The commands of its buttons (none before it has a model). */
    public Vector<String> getCommands()
    {
        return _model == null ? new Vector<>() : _model.getCommands();
    }

    /** Presses a command of the toolbar: its callback gets a command notification. */
    public void press(String iCommand) throws ReflectiveOperationException
    {
        Method m = _client.getClass().getMethod(_method, CATDialog.class, CATNotification.class, Object.class);
        m.invoke(_client, this, new CATToolbarCommandNotification(iCommand), _data);
    }

    public String describe()
    {
        return super.describe() + " commands=" + getCommands();
    }
}
