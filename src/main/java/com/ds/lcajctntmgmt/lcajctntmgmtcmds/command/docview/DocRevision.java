package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

/**
 * DocRevision.
 * This class overrides the Document.View command for use by Document Revision objects.
 *
 */
public class DocRevision extends Document
{
    /** trace name */
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocRevision.View";


    /**
     * Implements the Command.
     * @param iSession CATSession interface.
     */
    public void execute(CATSession iSession)
    {
        // This uses its own trace name, but the same method label as Document.View.
        WSTrace trace = WSTraceMgr.startMethod( TRACE_NAME, "Document.View::execute" );

        try
        {
            // A null result means there is no usable single selection. The command stops without
            // showing a status.
            ENOVIDataObject currentObj = getSingleObject(iSession);
            if( currentObj == null )
            {
                trace.printError("ERROR! No objects");
                return;
            }

            // Get the checked-in document file of the revision
            ENOVIDataObject docFile = DocumentUtilities.getDocumentFile(iSession, currentObj);
            // A revision without a checked-in file opens nothing and shows no status. Otherwise
            // the file, not the revision, is handed to the inherited view logic.
            if( docFile == null )
            {
                trace.println("ERROR! Document Revision does not have a checked-in document file.");
                return;
            }

            // HANDLE DOCUMENT
            execute(iSession, docFile);  // Open the document from the checked-in Document file
        }
        finally
        {
            trace.endMethod();
        }
    }


}
