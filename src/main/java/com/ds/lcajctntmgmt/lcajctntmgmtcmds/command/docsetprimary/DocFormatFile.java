/*
 * Makes the one selected document file the primary format of its document, then tells the client
 * about the change. The parent revision is looked up first, but only for V5XtendedDataObject
 * selections. The "DocumentSetPreferredCmd" client command then runs; its messages and success
 * status go to the session. On success the first result gets its report keywords refreshed if its
 * V_type is "Report_Template". An object-updated notification is raised for that result, and a
 * PrimaryFormatChangedNotification is sent for the parent revision when one was found.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docsetprimary;

import com.dassault_systemes.catjdialog.CATHookup;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.enovwebsrvr.ews0wrapper.V5XtendedDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;
import com.dassault_systemes.pprnblcabase.utils.LCAJLogonUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajreportservices.utils.ReportDocUtils;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.notification.PrimaryFormatChangedNotification;

/**
 * DocFormatFile.
 * Document.SetPrimary command for a document file.
 *
 */
public class DocFormatFile extends LCABaseCommand
{
    /** trace name */
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.SetPrimary";


    /**
     * Implements the Command.
     * @param iSession CATSession interface.
     */
    public void execute(CATSession iSession)
    {
        // The trace opened here is closed in the finally block, so every early return still ends
        // it.
        WSTrace trace = WSTraceMgr.startMethod( TRACE_NAME, "Document.SetPrimary::execute" );

        try
        {
            ENOVIDataObject[] objects = getObjects(iSession);

            // A null, empty or multiple selection ends with a trace line only; no status message
            // is shown for it.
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

            // Parent revision of the document file, notified when its primary format changes
            ENOVIDataObject parentRev = null;

            // Get parent revision of the document file, if applicable
            if( objects[0] instanceof V5XtendedDataObject )
            {
                // The parent lookup needs the session's logon token and works on the unwrapped
                // internal data object, not on the wrapper.
                ENOVILogonToken logonToken = LCAJLogonUtils.getLogonToken(iSession);
                ENOVIDataObject[] parentRevs = DocumentUtilities.getParentRevForDocFile(((V5XtendedDataObject)objects[0]).getInternalDataObject(), logonToken);
                if( parentRevs.length > 0 )
                {
                    // Only the first parent revision is kept; with two parents returned, only
                    // parentRevs[0] is later notified.
                    parentRev = parentRevs[0];
                }
            }

            ENOVIClientCommand docSetPrimaryCommand = ENOVCommandFactory.createClientCommand( "DocumentSetPreferredCmd", getLogonToken(iSession) );

            docSetPrimaryCommand.setParameter("iDocUUID", objects[0]);
            docSetPrimaryCommand.setParameter("iFlagstring", "ENOVIA_VPMDocumentIterationFormat");

            // Messages are pushed whether or not the command succeeded, so failure reasons still
            // reach the session.
            boolean ok = docSetPrimaryCommand.execute();
            MessageStack.pushMessages(docSetPrimaryCommand, iSession);

            trace.println("DocumentSetPrimaryCmd result = " + ok);

            // Update command status with the result
            showStatusMessage(iSession, ok);
            // The status message has already been shown, so a failure just stops here without any
            // notification.
            if( !ok )
            {
                return;
            }

            ENOVIDataObject[] retObjects = docSetPrimaryCommand.getObjectResults("oResults");
            trace.println("retObjects = " + retObjects);
            // Only reached on success; an empty result still leaves the success status in place
            // and only traces an error.
            if( retObjects != null && retObjects.length >= 1 )
            {
                // Only care about first result
                ENOVIDataObject retObject = retObjects[0];

                // The null check on V_type keeps equals from being called on a missing attribute.
                if( retObject != null && retObject.getAttrString("V_type") != null &&
                        retObject.getAttrString("V_type").equals("Report_Template"))
                {
                    // Only an ENOVIDocument interface supplies the vault document UUID that the
                    // keyword update needs.
                    Object object = retObject.getInterface();
                    if( object != null && object instanceof ENOVIDocument)
                    {
                        ReportDocUtils.updateKeywords(getLogonToken(iSession), retObject, ((ENOVIDocument)object).getVaultDocUUID());
                    }
                }

                // Raised for the first result whether or not it is a report template.
                raiseObjectUpdatedNotification(iSession, retObject);

                // Raise notification if the parent revision was found
                if( parentRev != null )
                {
                    CATHookup hookup = CATHookup.getHookup(iSession);
                    // The notification carries only the parent revision's UUID, captured before
                    // the primary format changed.
                    hookup.sendNotification(new PrimaryFormatChangedNotification(parentRev.getObjectUUID()));
                }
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
