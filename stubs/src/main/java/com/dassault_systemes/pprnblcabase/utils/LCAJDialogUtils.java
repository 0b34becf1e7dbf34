// Stand-in for the portal: dialog helpers.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import java.io.File;
import java.util.Hashtable;
import standin.Portal;
import standin.Store;

/**
 * stack, showStatusMessage and the hide methods ignore their dialog or box; the hide methods and
 * showMessages only print a line, and pushDocumentParms returns iParms unchanged.
 */
public class LCAJDialogUtils
{
    public static ENOVILogonToken getLogonToken(CATSession iSession)
    {
        return Portal.get().token;
    }

    public static ENOVIDataObject getDataObject(CATSession iSession, String iUUID)
    {
        return Store.get().handOut(iUUID);
    }

    /** Parses an XML file given by its path under the install path. */
    public static CATXMLNode getXmlData(String iPath, CATSession iSession)
    {
        return CATXMLNode.createNode(new File(iSession.getEnv().getValue("CATInstallPath", "."), iPath));
    }

    public static void stack(CATDialog iDialog, String iName, String iParameters)
    {
        Portal.get().stack(iName, iParameters, null);
    }

    /** Unstacks the dialog that holds the widget. */
    public static void unstack(CATDialog iDialog)
    {
        Portal.get().unstack(iDialog);
    }

    public static void hideOKButton(CATDialogBox iBox)
    {
        Portal.get().print("OK button hidden");
    }

    public static void hideCancelButton(CATDialogBox iBox)
    {
        Portal.get().print("Cancel button hidden");
    }

    public static void showStatusMessage(CATDialog iDialog, String iFile, String iKey, boolean iOK)
    {
        Portal.get().status(iOK, JdgResourceManager.getStringValue(null, iFile, iKey, iFile + ":" + iKey));
    }

    public static void showMessages(CATSession iSession, String iTitle)
    {
        Portal.get().print("messages shown: " + iTitle);
    }

    /** The parameters to stack the next dialog with. */
    public static Hashtable pushDocumentParms(CATSession iSession, Hashtable iParms, boolean iReplace)
    {
        return iParms;
    }
}
