/*
 * Deletes the selected document iterations on the server, then opens the ID card of the iteration
 * the server reports as preferred for the first selected object. The steps run strictly in order.
 * The delete command runs first and its messages and status are shown. Only if it succeeds is a
 * second server command issued to look up the preferred iteration. Both server commands are built
 * through the command factory with the session's logon token, and the first returned object
 * decides which ID card is opened.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docdeleteiteration;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 *  Definition of the WSC command 'DocumentDeleteCmd'
 */
public class Document extends LCABaseCommand
{
    /**
     * Name under which this command's execute trace is registered with the trace manager.
     */
    private static final String TRACE_NAME =
            "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.DeleteIteration";

    @Override
    public void execute(CATSession session)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "Document.DeleteIteration::execute");
        try
        {
            // Call the delete command for the selected objects
            ENOVIDataObject[] objects = getObjects(session);
            // An empty selection ends the command before any server call is made; only a trace
            // line records it.
            if (objects == null || objects.length == 0)
            {
                trace.println("No objects");
                return;
            }

            ENOVIClientCommand command = ENOVCommandFactory
                    .createClientCommand("DocumentDeleteCmd",
                            getLogonToken(session));
            // The whole selection array is passed, so every selected object goes to the server in
            // one delete call.
            command.setParameter("iDocUUID", objects);
            command.setParameter("iFlagstring", "ENOVIA_VPMDocumentIteration");
            command.setParameter("iType", "Document");
            boolean result = command.execute();

            // Process any error messages from the command
            MessageStack.pushMessages(command, session);

            trace.println("DocumentDeleteCmd result = " + result);
            showStatusMessage(session, result);
            // A failed delete stops here, after its messages and status have already been shown to
            // the user.
            if (!result)
            {
                return;
            }

            ENOVIClientCommand preferredCommand = ENOVCommandFactory
                    .createClientCommand("DocumentGetPreferredCmd",
                            getLogonToken(session));
            // Only the first selected object is used for the lookup, so with several deleted
            // objects the ID card reflects just the first one.
            preferredCommand.setParameter("iRevUUID", objects[0]);
            preferredCommand.setParameter("iFlagstring", "ENOVIA_VPMDocumentIteration");
            preferredCommand.execute();

            ENOVIDataObject[] retObjects = preferredCommand
                    .getObjectResults("oResults");
            trace.println("retObjects = " + retObjects);
            // No result is logged as a trace error, and no dialog is opened.
            if (retObjects == null || retObjects.length < 1)
            {
                trace.printError("No results from DocumentGetPreferredCmd command");
                return;
            }
            stackDialog(session, "lcaIDCardOpen", retObjects[0].getObjectUUID(),
                    false);

        }
        finally
        {
            // Runs on every exit path, including the early returns, so the trace started above is
            // always ended.
            trace.endMethod();
        }
    }
}
