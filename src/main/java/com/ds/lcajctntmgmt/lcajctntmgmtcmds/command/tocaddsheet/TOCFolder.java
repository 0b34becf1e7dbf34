/*
 * Adds a sheet to each selected TOC folder by running the server command TOCFolderAddCmd once per
 * folder. Each call passes the folder's V_ID as tocID, its V_description as sheetDesc and -1 as
 * sheetNum. The loop stops at the first failed call, and each call's messages are pushed to the
 * session message stack. Afterwards a status message reflects the last result. On full success,
 * the first result of the final call is opened in the lcaIDCardOpen dialog.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.tocaddsheet;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class TOCFolder extends LCABaseCommand {
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.TOCFolder.AddSheet";
    private static final String MSG_FILE = "ctntTOCFolderAddSheet";

    /**
     * {@inheritDoc}
     */
    public void execute(CATSession session) {
        final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "TOCFolder.AddSheet::execute");
        try {
            ENOVIDataObject[] pselectedObjs = getObjects(session);
            if (null == pselectedObjs || (0 == pselectedObjs.length)) {
                trace.println("No objects");
                return;
            }

            boolean success = true;
            ENOVIDataObject pendObj = null;

            // Execute the command for each of the selected TOC folders
            for (int i = 0; success && i < pselectedObjs.length; i++) {
                // Get TOCID, if it exists, and description, if given
                String strTocID = (String)pselectedObjs[i].getAttrValue("V_ID");
                String strSheetDesc = (String)pselectedObjs[i].getAttrValue("V_description");
                // A missing description is sent as an empty string rather than null.
                strSheetDesc = (null == strSheetDesc) ? "" : strSheetDesc;

                // Execute the command
                ENOVICommand command = ENOVCommandFactory.getCommandEngine(getLogonToken(session));
                command.setCommandName("TOCFolderAddCmd");
                command.setObject(pselectedObjs[i].getObjectUUID());
                command.addParameter("tocID",strTocID);
                command.addParameter("sheetNum","-1");
                command.addParameter("sheetDesc",strSheetDesc);
                // A false result also ends the loop, so folders after the failing one are not
                // processed, and success stays false for the status message.
                success = command.execute();

                // Show messages returned by the command
                MessageStack.pushMessages(command,session);
                trace.println("TOCFolderAddCmd result = " + success);

                // If the last command is successful, set pendObj to its first result
                if (i == pselectedObjs.length-1 && success) {
	                ENOVIDataObject[] retObjects = command.getResults();
	                // Results of earlier calls are not kept; only the final call's first result is
	                // opened below.
	                pendObj = retObjects[0];
                }
            }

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
