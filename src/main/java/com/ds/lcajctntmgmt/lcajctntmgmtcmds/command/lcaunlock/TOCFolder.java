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
 * <br>Class Name   : com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcaunlock.TOCFolder
 * <br>Description  : This class is a generic unlock command for Table of Contents object,
 *                    regardless of whether the TOC is being accessed in a GUI or in STD HTML.
 */

public class TOCFolder extends LCABaseCommand
{    
   /**
    * The TRACE_NAME is used to identify trace messages from this class.
    */
   private static final String TRACE_NAME = "LCAJDialog.LCAJdgBase.DocCommon.Unlock";  // NLS-SKIP

   /**
    * MSG_FILE is the resource message file for this dialog.
    */
   private static final String MSG_FILE   = "lcalock"; //NLS-SKIP

   /**
    * <br>Method : execute
    */
   public void execute(CATSession momSession)
   {
       // The trace starts before the try, so the finally ends it on every path, including the
       // early return for no objects.
       WSTrace lTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.Unlock::execute"); // NLS-SKIP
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

           // Call the DocumentUnlockCmd
           //
           ENOVIClientCommand lClientCmd = ENOVCommandFactory.createClientCommand("DocumentUnlockCmd", getLogonToken(momSession)); // NLS-SKIP
           // All selected objects are unlocked in one DocumentUnlockCmd call.
           lClientCmd.setParameter("iObjects", lObjects, false); // NLS-SKIP

           // Invoke the DocumentUnlockCmd command
           boolean lSuccess = lClientCmd.execute();

           // Move all of the stored messages into the MessageStack object.
           MessageStack.pushMessages(lClientCmd, momSession);

           lTrace.println("DocumentUnlockCmd result = " + lSuccess); // NLS-SKIP

           // The status is shown for both outcomes. Only the notification depends on success.
           showStatusMessage(momSession, lSuccess);

           if(lSuccess == true)
           {
               // If we have received notifications confirming an unlock
               // operation we now raise our own object updated notification.
               // If it was an unlock multiple object operation we raise
               // no object updated notification.
               if(lObjects.length == 1)
               {
                    // The notified object comes from "oResults", not from the posted objects.
                    ENOVIDataObject[] lObjResults = lClientCmd.getObjectResults("oResults"); // NLS-SKIP
    
                    // A null or empty result array skips the notification, so the command may
                    // succeed without any listener being told.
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
