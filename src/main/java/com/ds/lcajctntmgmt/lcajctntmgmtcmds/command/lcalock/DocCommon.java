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
 * <br>Class Name   :         DocCommon
 * <br>Description  : This class is a generic lock command for DOC objects.
 *                
 */
public class DocCommon extends LCABaseCommand
{  
    //
    // Trace file
    //
    private static final String TRACE_NAME = "LCAJDialog.LCAJdgBase.DocCommon.Lock"; // NLS-SKIP
    // 
    // Resource message file for the admin dialog
    //
    private static final String MSG_FILE   = "lcalock"; //NLS-SKIP

    /**************************************************************************
     * execute method.
     **************************************************************************/
    public void execute(CATSession momSession)
    {
        // The trace starts before the try, so the finally ends it on every path, including the
        // early return for no objects.
        WSTrace lTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.Lock::execute"); // NLS-SKIP
        try
        {
            // Get the data objects for this POST.
            ENOVIDataObject[] lObjects = null;
            // With null or no objects, the method returns before any command is created, so no
            // status message and no notification are produced.
            lObjects = getObjects( momSession );               
            
            // Sanity check
            //
            if(lObjects == null || lObjects.length == 0) 
            {
                lTrace.println("No objects"); // NLS-SKIP
                return;
            }
               
            // Call the DocumentLockCmd
            //
            ENOVIClientCommand lClientCmd = null;
            lClientCmd = ENOVCommandFactory.createClientCommand("DocumentLockCmd", getLogonToken(momSession)); // NLS-SKIP
            // All posted objects are locked in a single command call, not one call per object.
            lClientCmd.setParameter("iObjects", lObjects, false); // NLS-SKIP
                        
            // Invoke the DocumentLockCmd command
            boolean lSuccess = lClientCmd.execute();
                    
            // Move all of the stored messages into the MessageStack object.
            MessageStack.pushMessages(lClientCmd, momSession);
    
            lTrace.println("DocumentLockCmd result = " + lSuccess); // NLS-SKIP
        
            // The status is shown whether or not the lock succeeded.
            showStatusMessage(momSession, lSuccess);
        
            // A notification is raised only when exactly one object was locked successfully. A
            // multi-object lock raises none, even on success.
            if(lSuccess == true)
            { 
                // If we have received notifications confirming a lock 
                // operation we now raise our own object updated notification.
                // If it was a lock multiple object operation we raise
                // no object updated notification.
                if(lObjects.length == 1)
                {
                    // The notification carries the first object returned in "oResults", not the
                    // posted object. With no results, nothing is raised.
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
