/*
 * Creates new revisions of the selected TOC folders with a single TOCFolderNewRevisionCmd client
 * command, which receives all selected UUIDs as its objects parameter. The command's messages are
 * pushed to the session message stack, and a status message reports the result. On success, the
 * object returned under the name object is opened in the lcaIDCardOpen dialog. Tracing ends in a
 * finally block on every path.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.tocnewrevision;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class TOCFolder extends LCABaseCommand {
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.TOCFolder.NewRevision";
    private static final String MSG_FILE = "ctntTOCFolderNewRevision";

    public void execute(CATSession session) {
        final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "TOCFolder.NewRevision::execute");
        try {
        	String[] selectedUUIDs = getUUIDs(session);
            if (null == selectedUUIDs || (0 == selectedUUIDs.length)) {
                trace.println("No objects");
                return;
            }

        	// The data objects are only checked for emptiness; the command itself is built from
        	// the UUID array.
        	ENOVIDataObject[] pselectedObjs = getObjects(session);
            if (null == pselectedObjs || (0 == pselectedObjs.length)) {
                trace.println("No objects");
                return;
            }

            boolean success = true;

            // Execute the command on all selected UUIDs at once
            ENOVIClientCommand command = ENOVCommandFactory.createClientCommand("TOCFolderNewRevisionCmd", getLogonToken(session));
            command.setUUIDParameter("objects",selectedUUIDs);
            success = command.execute();

            // Show messages returned by the command
            MessageStack.pushMessages(command,session);
            trace.println("Command result = " + success);

            // Set pendObj to the object returned from the command
            ENOVIDataObject pendObj = success ? command.getObjectResult("object") : null;

            // Show the status message
            showStatusMessage(session, success);

            if (success) {
                stackDialog(session, "lcaIDCardOpen", pendObj.getObjectUUID(), false);
            }
        } finally {
            trace.endMethod();
        }
    }
}
