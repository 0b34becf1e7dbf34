/*
 * Makes a single selected document iteration the preferred one on the server. A selection of zero
 * objects, or of more than one, is refused before any server call. After DocumentSetPreferredCmd
 * runs, its messages and status are shown. On success, the first returned object is checked for a
 * report template: its V_type must equal the template type name that ReportDocUtils gives for the
 * logon token. A matching object with a document native interface then has its keywords updated
 * from the vault document UUID. No object-updated notification is raised afterwards.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docsetpreferred;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajreportservices.utils.ReportDocUtils;

/**
 * Definition of the WSC command 'SetPreferred'
 */
public class Document extends LCABaseCommand
{
    private static final String TRACE_NAME =
            "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.SetPreferred";

    @Override
    public void execute(CATSession session)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                "Document.SetPreferred::execute");
        try
        {
            ENOVIDataObject[] objects = getObjects(session);
            if (objects == null || objects.length == 0)
            {
                trace.println("No objects");
                return;
            }

            // A multi-selection is rejected with only a trace line and no status message.
            if (objects.length > 1)
            {
                trace.println("Document.SetPreferred command allows only single object processing");
                return;
            }

            ENOVIClientCommand command = ENOVCommandFactory
                    .createClientCommand("DocumentSetPreferredCmd",
                            getLogonToken(session));
            // The single selected object is passed as the document to make preferred, flagged as a
            // document iteration.
            command.setParameter("iDocUUID", objects[0]);
            command.setParameter("iFlagstring", "ENOVIA_VPMDocumentIteration");
            boolean result = command.execute();

            // Process any error messages from the command
            MessageStack.pushMessages(command, session);

            trace.println("DocumentSetPreferredCmd result = " + result);
            showStatusMessage(session, result);
            // A failed call stops here, after its messages and status have been shown.
            if (!result)
            {
                return;
            }

            // Only the first entry of the "oResults" array is used below.
            ENOVIDataObject[] retObjects = command
                    .getObjectResults("oResults");
            trace.println("retObjects = " + retObjects);
            if (retObjects == null || retObjects.length < 1)
            {
                trace.printError("No results from  SetPreferred command");
                return;
            }

            ENOVIDataObject obj = retObjects[0];
            if (obj != null)
            {
                // The template type name is fetched on each run, and equals is called on it, so a
                // missing V_type simply fails the match.
                if (ReportDocUtils.getReportTemplateExtName(getLogonToken(session)).equals(
                        obj.getAttrString("V_type")))
                {
                    Object oNativeObject = obj.getInterface();
                    // The vault document UUID for the keyword update is read only from an
                    // ENOVIDocument native interface.
                    if (oNativeObject != null
                            && oNativeObject instanceof ENOVIDocument)
                    {
                        ReportDocUtils.updateKeywords(
                                getLogonToken(session),
                                obj,
                                ((ENOVIDocument) oNativeObject)
                                        .getVaultDocUUID());
                    }
                }
            }
        }
        finally
        {
            // Runs on every exit path so the trace started above is always ended.
            trace.endMethod();
        }
    }
}
