/*
 * Revises the selected documents on the server and opens the ID card of the result. The first
 * selected object's V507_SheetNum attribute picks the server command. A value of 0 runs
 * DocumentNewRevisionCmd, and any other number runs DocumentReviseSheetCmd, so "0" gives a new
 * revision and "3" a sheet revise. The chosen command receives every selected UUID, and its
 * messages and status are shown. On success the returned object's UUID, or its version UUID when
 * it has a master-version interface, goes to the ID card dialog.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docnewrevision;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIMasterVersionObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class DocCommon extends LCABaseCommand
{
    private static final String TRACE_NAME =
            "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocCommon.NewRevision";

    @Override
    public void execute(CATSession session)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocCommon.NewRevision::execute");
        try
        {
            // The UUID list and the object list are both read from the session and both must be
            // non-empty; the UUIDs go to the command, and the objects only supply the sheet
            // number.
            String[] objectUUIDs = getUUIDs(session);
            if (objectUUIDs == null || objectUUIDs.length == 0)
            {
                trace.println("No objects");
                return;
            }
            ENOVIDataObject[] selectedObjects = getObjects(session);
            if (selectedObjects == null || selectedObjects.length == 0)
            {
                trace.println("No objects");
                return;
            }
            ENOVIClientCommand command = null;

            // Only the first selected object decides which command runs for the whole selection.
            String sheetNo = selectedObjects[0].getAttrString("V507_SheetNum");
            trace.println("V507_SheetNum = " + sheetNo);
            // A null or non-numeric V507_SheetNum makes parseInt throw NumberFormatException
            // before any command is created.
            int sheetNoNumber = Integer.parseInt(sheetNo);
            if (0 == sheetNoNumber)
            {
                trace.println("Command is DocumentNewRevisionCmd");
                command = ENOVCommandFactory.createClientCommand(
                        "DocumentNewRevisionCmd", getLogonToken(session));
            }
            else
            {
                trace.println("Command is DocumentReviseSheetCmd");
                command = ENOVCommandFactory.createClientCommand(
                        "DocumentReviseSheetCmd", getLogonToken(session));
            }

            // Every selected UUID is passed under "objects", whichever command was chosen.
            command.setUUIDParameter("objects", objectUUIDs);
            boolean result = command.execute();

            // Process any error messages from the command
            MessageStack.pushMessages(command, session);

            trace.println("Command result = " + result);

            showStatusMessage(session, result);

            // On failure nothing more happens beyond the messages and status already shown.
            if (result)
            {
                // The command returns a single object under the key "object".
                ENOVIDataObject retObject = command.getObjectResult("object");

                String objectUUID = retObject.getObjectUUID();

                ENOVIMasterVersionObject master = (ENOVIMasterVersionObject) retObject
                        .getInterface(ENOVIMasterVersionObject.class);

                // With a master-version interface, the ID card opens on the version UUID it gives
                // for this object instead of the object's own UUID.
                if (master != null)
                {
                    objectUUID = master.getVersionUUID(retObject);
                }

                // Raise an ID Card Open
                stackDialog(session, "lcaIDCardOpen", objectUUID, false);
            }
        }
        finally
        {
            // Runs on every exit path, including a parse exception, so the trace started above is
            // always ended.
            trace.endMethod();
        }
    }
}
