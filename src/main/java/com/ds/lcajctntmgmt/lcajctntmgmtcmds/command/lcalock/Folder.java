package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcalock;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * This lock command for folders follows the same steps as DocCommon in this package and sends the
 * posted objects to DocumentLockCmd.
 */
public class Folder extends LCABaseCommand 
{
    //  Trace file
    //
    private static final String TRACE_NAME = "LCAJDialog.LCAJdgBase.DocCommon.Lock"; // NLS-SKIP
    
    //  Resource message file for the admin dialog
    //
    private static final String MSG_FILE   = "lcalock"; //NLS-SKIP

    public void execute(CATSession momSession)
    {
        // The trace starts before the try, so the finally ends it on every path, including the
        // early return.
        WSTrace lTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.Lock::execute"); // NLS-SKIP
        try
        {
                    
        // Get the data objects for this POST.
        ENOVIDataObject[] lDataObjects = null;
        lDataObjects = getObjects( momSession );               
        // With null or no objects, no command runs and no status message is shown.
        if(lDataObjects == null || lDataObjects.length == 0)
        {
            lTrace.println("No objects"); // NLS-SKIP
            return;
        }
                
        // Call the DocumentLockCmd
        //
        ENOVIClientCommand lClientCmd = null;
        lClientCmd = ENOVCommandFactory.createClientCommand("DocumentLockCmd", getLogonToken(momSession)); // NLS-SKIP
        // Every posted object goes to one DocumentLockCmd call.
        lClientCmd.setParameter("iObjects", lDataObjects, false); // NLS-SKIP
                    
        // Invoke the DocumentLockCmd command
        boolean lSuccess = lClientCmd.execute();
                
        // Move all of the stored messages into the MessageStack object.
        MessageStack.pushMessages(lClientCmd, momSession);

        lTrace.println("DocumentLockCmd result = " + lSuccess); // NLS-SKIP
    
        // The status message appears on failure as well as on success.
        showStatusMessage(momSession, lSuccess);
    
        if(lSuccess == true)
        { 
            // If we have received notifications confirming a lock 
            // operation we now raise our own object updated notification.
            // If it was a lock multiple object operation we raise
            // no object updated notification.
            if(lDataObjects.length == 1)
            {
                // The first returned result is the object passed to listeners. A null or empty
                // result array means no notification.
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
