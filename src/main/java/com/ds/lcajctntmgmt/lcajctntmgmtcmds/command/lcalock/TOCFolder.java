package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcalock;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/*----------------------------------------------------------------------------
Description: This class is a generic lock command for Table of Contents object,
             regardless of whether the TOC is being accessed in a GUI or in STD HTML.
-----------------------------------------------------------------------------*/
public class TOCFolder extends LCABaseCommand
{  
    //
    // Trace file
    //
    private static final String TRACE_NAME = "LCAJDialog.LCAJdgBase.DocCommon.Lock"; // NLS-SKIP
    //
    // Resource message file for the admin dialog
    //
    private static final String MSG_FILE   = "lcalock"; //NLS-SKIP

    /**
     * <br>Method : execute
     */
    public void execute(CATSession momSession)
    {
        // The trace starts before the try, so the finally ends it on every path, including the
        // early return for no objects.
        WSTrace lTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.Lock::execute"); // NLS-SKIP
        try
        {
                    
        // Get the data objects for this POST.
        ENOVIDataObject[] lObjects = null;
        lObjects = getObjects( momSession );               
                    
        // With null or no objects, no command is created, and no status message or notification
        // follows.
        if(lObjects == null || lObjects.length == 0) {
            lTrace.println("No objects"); // NLS-SKIP
            return;
        }

        // Call the DocumentLockCmd
        //
        ENOVIClientCommand lClientCmd = ENOVCommandFactory.createClientCommand("DocumentLockCmd", getLogonToken(momSession)); // NLS-SKIP
        // The whole selection is locked in a single DocumentLockCmd call.
        lClientCmd.setParameter("iObjects", lObjects, false); // NLS-SKIP
                    
        // Invoke the DocumentLockCmd command
        boolean lSuccess = lClientCmd.execute();

        // Move all of the stored messages into the MessageStack object.
        MessageStack.pushMessages(lClientCmd, momSession);

        lTrace.println("DocumentLockCmd result = " + lSuccess); // NLS-SKIP

        // The status is shown for both outcomes.
        showStatusMessage(momSession, lSuccess);

        // Only the notification depends on success.
        if(lSuccess == true)
        { 
            // If we have received notifications confirming a lock 
            // operation we now raise our own object updated notification.
            // If it was a lock multiple object operation we raise
            // no object updated notification.
            if(lObjects.length == 1)
            {
                // The notified object comes from "oResults", not from the posted objects. A null
                // or empty array skips the notification.
                ENOVIDataObject[] lObjResults = lClientCmd.getObjectResults("oResults"); // NLS-SKIP

                if(lObjResults != null && lObjResults.length > 0)
                {
                    raiseObjectUpdatedNotification(momSession, lObjResults[0]);
                }
            }
        }
        }
        finally
        {
            lTrace.endMethod();
        }
    }
}
