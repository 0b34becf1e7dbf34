/*
 * Sets the single selected document's primary format through the "DocumentSetPreferredCmd" client
 * command and reports success in the command status. On success the first result gets its report
 * keywords refreshed when its V_type matches the name returned by
 * ReportDocUtils.getReportTemplateExtName. Its ID card dialog is then opened. A trace brackets the
 * whole run and is ended in a finally block.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docsetprimary;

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
 * Document.
 * Document.SetPrimary command.
 *
 */
public class Document extends LCABaseCommand
{
    /** trace name */
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.SetPrimary";


    /**
     * Implements the Command.
     * @param iSession CATSession interface.
     */
    public void execute(CATSession iSession)
    {
        WSTrace trace = WSTraceMgr.startMethod( TRACE_NAME, "Document.SetPrimary::execute" );

        try
        {
            ENOVIDataObject[] objects = getObjects(iSession);

            // No selection, or more than one selected object, ends here with only a trace line.
            if( objects == null || objects.length == 0 )
            {
                trace.println("No objects");
                return;
            }
            else if( objects.length > 1 )
            {
                trace.println("Document.SetPrimary command allows only single object processing");
                return;
            }

            // The client command runs under the session's logon token, with the selected object
            // passed as iDocUUID.
            ENOVIClientCommand docSetPrimaryCommand = ENOVCommandFactory.createClientCommand( "DocumentSetPreferredCmd", getLogonToken(iSession) );

            docSetPrimaryCommand.setParameter("iDocUUID", objects[0]);
            docSetPrimaryCommand.setParameter("iFlagstring", "ENOVIA_VPMDocumentIterationFormat");

            boolean ok = docSetPrimaryCommand.execute();
            // Command messages go to the session before the result is checked, so failures are
            // still reported.
            MessageStack.pushMessages(docSetPrimaryCommand, iSession);

            trace.println("DocumentSetPrimaryCmd result = " + ok);

            // Update command status with the result
            showStatusMessage(iSession, ok);
            // Status was already shown; on failure there is nothing further to open or update.
            if( !ok )
            {
                return;
            }

            ENOVIDataObject[] retObjects = docSetPrimaryCommand.getObjectResults("oResults");
            trace.println("retObjects = " + retObjects);
            // The first result must be present and non-null, because its UUID is read below to
            // open the ID card.
            if( retObjects != null && retObjects.length >= 1 && retObjects[0] != null )
            {
                // Only care about first result
                ENOVIDataObject retObject = retObjects[0];

                // Update keywords if it's a report template
                if( retObject != null && ReportDocUtils.getReportTemplateExtName(getLogonToken(iSession)).equals(retObject.getAttrString("V_type")))
                {
                    // Keywords need the vault document UUID, available only when the result
                    // exposes ENOVIDocument.
                    Object object = retObject.getInterface();
                    if( object != null && object instanceof ENOVIDocument)
                    {
                        ReportDocUtils.updateKeywords(getLogonToken(iSession), retObject, ((ENOVIDocument)object).getVaultDocUUID());
                    }
                }
                // The ID card is opened for every usable result, not only for report templates.
                stackDialog(iSession, "lcaIDCardOpen", retObject.getObjectUUID(), false);
            }
            else
            {
                trace.printError("No results from set primary command");
            }
        }
        finally
        {
            trace.endMethod();
        }
    }
}
