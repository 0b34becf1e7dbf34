package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.flddetachall;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajappcmds.command.lcadelete.Generic;

/**
 *		<br>Class Name   : Folder for DetachAll
 */
public class Folder extends Generic
{      
    //
    // Trace file
    //
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Folder.DetachAll"; // NLS-SKIP
    //
    // Resource message file
    //
    private static final String MSG_FILE   = "ctntDocumentDetachAll"; // NLS-SKIP
    

    
    /**
     * Method execute
     * @param momSession the active session.
    */   
    public void execute(CATSession momSession)
    {  
        // The trace starts before the try, so the finally closes it on every exit, including the
        // early return.
        WSTrace lTrace = WSTraceMgr.startMethod(TRACE_NAME, "Folder.DetachAll::execute"); // NLS-SKIP
        try
        {
        
        // Get the data objects for this POST; only the first one is used
        ENOVIDataObject[] lObjects = null;
        lObjects = getObjects(momSession);
        
        // With no objects, no command is created, no status message is shown and the cache is left
        // untouched.
        if (lObjects == null || lObjects.length == 0) 
        {
            lTrace.println("No objects"); // NLS-SKIP
            return;
        }      
        
        ENOVIClientCommand lClientCmd = null;
        lClientCmd = ENOVCommandFactory.createClientCommand("FLDDetachAllCmd", getLogonToken(momSession)); // NLS-SKIP
        // Only the first posted object is sent; any further selected objects are ignored.
        lClientCmd.setParameter("object", lObjects[0]); // NLS-SKIP
        
        boolean lSuccess = lClientCmd.execute();

        // move all the stored messages into the MessageStack
        MessageStack.pushMessages(lClientCmd, momSession);

        lTrace.println("FLDDetachAllCmd result = " + lSuccess); // NLS-SKIP
       
        // This runs on failure too; only the cache clear and the notification depend on success.
        showStatusMessage(momSession, lSuccess);
  
        // The cache is cleared before the notification is raised, so listeners reacting to it do
        // not find the old cached entries.
        if(lSuccess == true)
        {
            //
            // Remove all the saved objects from the cache since we may have moved objects . . .
            //
            LCAJDialogUtils.getLogonToken(momSession).getCacheManager().clear();

            // Fire an event to notify all listeners that an object has been updated
            raiseObjectUpdatedNotifications(momSession);
        }

        }
        finally
        {
            lTrace.endMethod();
        }
    }
}
