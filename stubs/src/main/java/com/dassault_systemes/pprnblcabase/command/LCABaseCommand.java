// Stand-in for the portal: the base of the commands it runs on the selected objects.
package com.dassault_systemes.pprnblcabase.command;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import java.util.Hashtable;
import standin.Portal;
import standin.Store;

public class LCABaseCommand
{
    /** The selection: "UUIDs" (String[]) and, once replaced, "Objects" (ENOVIDataObject[]). */
    protected Hashtable _parms;
    protected CATDialog _dialog;

    /** Runs the command on the selection the parameters hold. */
    public void execute(CATDialog iDialog, Hashtable iParms)
    {
        _dialog = iDialog;
        _parms = iParms;
        execute(iDialog.getSession());
    }

    protected void execute(CATSession iSession)
    {
    }

    public static ENOVIDataObject[] getParmObjects(CATSession iSession, Hashtable iParms)
    {
        ENOVIDataObject[] objects = (ENOVIDataObject[]) iParms.get("Objects");
        if (objects != null)
            return objects;
        String[] uuids = (String[]) iParms.get("UUIDs");
        objects = new ENOVIDataObject[uuids == null ? 0 : uuids.length];
        for (int i = 0; i < objects.length; i++)
            objects[i] = Store.get().handOut(uuids[i]);
        return objects;
    }

    public static void replaceParmObjects(Hashtable iParms, ENOVIDataObject[] iObjects)
    {
        String[] uuids = new String[iObjects.length];
        for (int i = 0; i < uuids.length; i++)
            uuids[i] = iObjects[i].getObjectUUID();
        iParms.put("UUIDs", uuids);
        iParms.put("Objects", iObjects);
    }

    public static void replaceParmUUIDs(Hashtable iParms, String[] iUUIDs)
    {
        iParms.put("UUIDs", iUUIDs);
        iParms.remove("Objects");
    }

    public static void replaceParmPortalUIDs(Hashtable iParms, PortalUID[] iUIDs)
    {
        String[] uuids = new String[iUIDs.length];
        for (int i = 0; i < uuids.length; i++)
            uuids[i] = iUIDs[i].getID();
        replaceParmUUIDs(iParms, uuids);
    }

    public ENOVIDataObject[] getObjects(CATSession iSession)
    {
        return getParmObjects(iSession, _parms);
    }

    public ENOVIDataObject getSingleObject(CATSession iSession)
    {
        ENOVIDataObject[] objects = getObjects(iSession);
        return objects.length > 0 ? objects[0] : null;
    }

    public String[] getUUIDs(CATSession iSession)
    {
        return (String[]) _parms.get("UUIDs");
    }

    public PortalUID[] getPortalUIDs(CATSession iSession)
    {
        String[] uuids = getUUIDs(iSession);
        PortalUID[] uids = new PortalUID[uuids.length];
        for (int i = 0; i < uids.length; i++)
            uids[i] = PortalUIDServices.convertToUID(uuids[i]);
        return uids;
    }

    public ENOVILogonToken getLogonToken(CATSession iSession)
    {
        return Portal.get().token;
    }

    public void showStatusMessage(CATSession iSession, boolean iOK)
    {
        Portal.get().status(iOK, getClass().getName().replaceAll(".*command\\.", "") + (iOK ? " succeeded" : " failed"));
    }

    public void raiseObjectUpdatedNotification(CATSession iSession, ENOVIDataObject iObject)
    {
        Portal.get().notification("ObjectUpdated " + iObject.getObjectUUID());
    }

    public void raiseObjectUpdatedNotifications(CATSession iSession)
    {
        for (ENOVIDataObject object : getObjects(iSession))
            raiseObjectUpdatedNotification(iSession, object);
    }

    public void stackDialog(CATSession iSession, String iName, String iParameters, boolean iModal)
    {
        Portal.get().stack(iName, iParameters, null);
    }

    public void stackSingleObjectDialog(CATSession iSession, String iName, String iParameters, boolean iModal)
    {
        Portal.get().stack(iName, iParameters, getUUIDs(iSession)[0]);
    }

    public void stackSingleObjectDialog(CATSession iSession, String iName, String iParameters)
    {
        stackSingleObjectDialog(iSession, iName, iParameters, false);
    }

    public void stackSingleObjectDialog(CATSession iSession, String iName, boolean iModal)
    {
        stackSingleObjectDialog(iSession, iName, null, iModal);
    }

    /** Stacks the dialog with Type= the command's noun (its class's simple name). */
    public void stackEntityDialog(CATSession iSession, String iName, String iParameters, boolean iModal)
    {
        String type = "Type=" + getClass().getSimpleName();
        Portal.get().stack(iName, iParameters == null ? type : type + ";" + iParameters, null);
    }
}
