package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcaunlock;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

 /**
 * <br>Class Name   : com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcaunlock.DocCommon 
 * <br>DocCommon :  This class is a generic unlock command for Document object
 *                      through dg link in LCA-framework
 */
public class DocCommon extends LCABaseCommand
{  

    //
    // Trace file
    //
    private static final String TRACE_NAME = "LCAJDialog.LCAJdgBase.DocCommon.Unlock"; // NLS-SKIP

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
        // early return.
        WSTrace lTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.UnLock::execute"); // NLS-SKIP
        try
        {
        // Get the data objects for this POST.
        ENOVIDataObject[] lObjects = null;
        lObjects = getObjects( momSession );               
            
        // With null or no objects, the method returns before any command is created, so nothing is
        // unlocked, shown or notified.
        if(lObjects == null || lObjects.length == 0) 
        {
            lTrace.println("No objects"); // NLS-SKIP
            return;
        }
               
        // Call the DocumentUnlockCmd
        //
        ENOVIClientCommand lClientCmd = null;
        lClientCmd = ENOVCommandFactory.createClientCommand("DocumentUnlockCmd", getLogonToken(momSession)); // NLS-SKIP
        // All posted objects are unlocked in one DocumentUnlockCmd call.
        lClientCmd.setParameter("iObjects", lObjects, false); // NLS-SKIP
                    
        // Invoke the DocumentUnlockCmd command
        boolean lSuccess = lClientCmd.execute();
                
        // Move all of the stored messages into the MessageStack object.
        MessageStack.pushMessages(lClientCmd, momSession);

        lTrace.println("DocumentUnlockCmd result = " + lSuccess); // NLS-SKIP

        // The status is shown whether or not the unlock succeeded.
        showStatusMessage(momSession, lSuccess);

        // A notification is raised only after a successful unlock of exactly one object. Several
        // objects raise none.
        if(lSuccess == true)
        { 
            // If we have received notifications confirming an unlock 
            // operation we now raise our own object updated notification.
            // If it was an unlock multiple object operation we raise
            // no object updated notification.
            if(lObjects.length == 1)
            {
                // Listeners receive the first object from "oResults", not the posted object. With
                // a null or empty result, nothing is raised.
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
