// Stand-in for the portal: the base of a stacked dialog's controller.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import java.util.Hashtable;
import standin.Portal;

public class LCABaseDialogController
{
    protected CATSession _session;
    protected CATDialogBox _dialog;
    /** The UUID of the object the dialog works on. */
    protected String _document;
    private Hashtable _parameters = new Hashtable();

    /** Called by the portal when it stacks the dialog. */
    public void attach(CATDialogBox iBox, Hashtable iParameters)
    {
        _dialog = iBox;
        _session = iBox.getSession();
        _parameters = iParameters;
        _document = (String) iParameters.get("UUID");
    }

    public void init(CATDialog iDialog, CATNotification iNotification, Object iData)
    {
    }

    public void onCreate(CATDialog iDialog, CATNotification iNotification, Object iData)
    {
    }

    public void onDocumentChanged(CATDialog iDialog, CATNotification iNotification, Object iData)
    {
    }

    public void onOK(CATDialog iDialog, CATNotification iNotification, Object iData)
    {
        unstack();
    }

    public void onCancel(CATDialog iDialog, CATNotification iNotification, Object iData)
    {
        unstack();
    }

    public Object getParameter(String iName)
    {
        return _parameters.get(iName);
    }

    /** The object a parameter names, or the object of a UUID. */
    public ENOVIDataObject getDataObject(String iNameOrUUID)
    {
        Object value = iNameOrUUID == null ? null : _parameters.get(iNameOrUUID);
        return Portal.get().store.handOut(value instanceof String ? (String) value : iNameOrUUID);
    }

    public ENOVILogonToken getLogonToken()
    {
        return Portal.get().token;
    }

    public void unstack()
    {
        Portal.get().unstack(_dialog);
    }

    public void stack(String iName, String iParameters)
    {
        Portal.get().stack(iName, iParameters, null);
    }

    public String getStringValue(String iFile, String iKey, String iDefault)
    {
        return JdgResourceManager.getStringValue(_session, iFile, iKey, iDefault);
    }

    public void pushErrorMessage(String iKey)
    {
        MessageStack.pushErrorMessage(_dialog.getMessageFile(), iKey, _session);
    }

    public void showStatusMessage(boolean iOK)
    {
        showStatusMessage(iOK ? "Message.Success" : "Message.Failure", iOK);
    }

    public void showStatusMessage(String iKey, boolean iOK)
    {
        Portal.get().status(iOK, getStringValue(_dialog.getMessageFile(), iKey, iOK ? "Succeeded" : "Failed"));
    }

    public void raiseObjectUpdatedNotification(ENOVIDataObject iObject)
    {
        Portal.get().notification("ObjectUpdated " + iObject.getObjectUUID());
    }

    public void addToRelationshipNavigator(ENOVIDataObject iObject)
    {
        Portal.get().print("added to the relationship navigator: " + iObject.getObjectUUID());
    }
}
