package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccheckin;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

/**
 * Check a document into the Vault with a new revision.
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
public class DocRevision extends DocCommon {

    private static final String TRACE_NAME
        = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocRevision.View";

    
    /**
     * Replaces the selected document with its document file in the parameters, then runs the
     * inherited check-in. If there is no file, the original selection is kept.
     */
    public void execute(CATSession session) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "Document.CheckIn::execute");
        
        try {
            // Get the target object.
            ENOVIDataObject doc = getSingleObject(session);
            // With no single selection, the inherited check-in is not run at all.
            if (null == doc) {
                trace.printError("ERROR! No objects");
                return;

            }
            if (doc != null) {
                ENOVIDataObject docFile = DocumentUtilities.getDocumentFile(session, doc);
                if (docFile != null) {
                    ENOVIDataObject[] docFiles = new ENOVIDataObject[1];
                    docFiles[0] = docFile;

                    LCABaseCommand.replaceParmObjects(_parms, docFiles);
                }
            }

            // Execute the super document check in command.
            super.execute(session);
        } finally {
            trace.endMethod();
        }
    }
}
