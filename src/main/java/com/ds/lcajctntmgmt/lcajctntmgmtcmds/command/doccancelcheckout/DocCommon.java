/*
 * Cancels the check out of the selected objects by running the server command
 * DocumentCancelCheckOutCmd with the session logon token. It then pushes that command's messages
 * onto the session message stack and shows a success or failure status. On success, only the first
 * object returned under "objects" raises an object-updated notification. A trace method opens on
 * entry and is closed in the finally block, so every return path ends it.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccancelcheckout;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Cancel the check out of a document.
 *
 * Output:
 *  stack entries;
 *  status message.
 *
 * Input:
 *  st - one or more objects.
 *
 *
 **/
public  class DocCommon extends LCABaseCommand {
   private static final String TRACE_NAME
        = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocCommon.CheckOut";



   public void execute(CATSession session)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.CheckOut::execute");
        
        try {

            // Get the from objects.
            ENOVIDataObject[] objects = getObjects(session);

            // A missing or empty selection returns quietly, with no status message.
            if ((objects == null) || (objects.length == 0)) {
                trace.println("No objects");
                return;
            }

            ENOVIClientCommand cmd = null;

            cmd = ENOVCommandFactory.createClientCommand("DocumentCancelCheckOutCmd", getLogonToken(session));
            cmd.setParameter("objects", objects, true);



            boolean okay = cmd.execute();

            // Messages are pushed before the status is shown, whether the command succeeded or
            // failed.
            MessageStack.pushMessages(cmd, session);

            trace.println("DocumentCancelCheckOutCmd result = " + okay);

            showStatusMessage(session, okay);

            if (okay) {
                // The objects variable is reused for the results, so the notification uses the
                // returned objects rather than the selection.
                objects = cmd.getObjectResults("objects");

                if ((objects != null) && (objects.length > 0)) {
                    raiseObjectUpdatedNotification(session, objects[0]);
                }
            }

        } finally {
            trace.endMethod();
        }
    }
}
