/*
 * Runs the create-format dialog for a document by first swapping the selected object for its
 * document file in the command parameters, then delegating to DocCommon. When no file is found, or
 * when the object is neither a Document nor a DocRevision, it falls back to the check-in
 * DocRevision command with the same dialog and parameters.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccreateformat;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

public class DocRevision extends DocCommon {

    private static final String TRACE_NAME
        = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocRevision.CreateFormat";

    
    public void execute(CATSession session) {
        
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocRevision.CreateFormat::execute");
        try {
            // Get the object selected by the user.
            ENOVIDataObject doc = getSingleObject(session);
            if (null == doc) {
                trace.printError("ERROR! No objects");
                return;

            }
            // Null here means either that the helper found no file or that the type check rejected
            // the object.
            ENOVIDataObject docFile = localGetDocumentFile(session, doc);

            if (docFile != null) {
                ENOVIDataObject[] docFiles = new ENOVIDataObject[1];
                docFiles[0] = docFile;

                // The parameter objects become the single file before super.execute runs, so the
                // inherited dialog call comes after the swap.
                LCABaseCommand.replaceParmObjects(_parms, docFiles);


                // Execute the super create format command.
                super.execute(session);
            } else { 
                trace.println("ERROR! This Document has no formats. So we call checkin");
                // The fallback hands the current _dialog and _parms, still holding the original
                // selection, to the check-in revision command.
                new com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccheckin.DocRevision().execute(_dialog, _parms);
            }

        } finally {
            trace.endMethod();
        }
    }

    
    private static ENOVIDataObject localGetDocumentFile(CATSession session, ENOVIDataObject doc)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocRevision.CreateFormat::localGetDocumentFile");
        ENOVIDataObject docFile = DocumentUtilities.getDocumentFile(session, doc);
           try {

            // The file is fetched before this check, so the lookup runs for objects of any type.
            // The check only decides whether that file is returned.
            if (doc.getWebType().isA("Document") || doc.getWebType().isA("DocRevision")) {
                return docFile;
            } else {
                trace.println("ERROR! This Document has no formats.");
                return null;
            }         
           } finally {   
        trace.endMethod();
    }
    }
}
