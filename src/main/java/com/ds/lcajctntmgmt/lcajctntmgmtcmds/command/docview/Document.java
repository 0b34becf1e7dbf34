/*
 * Opens the first selected object as a document, either in a viewer dialog or, when forceDownload
 * returns true, in a download dialog. The URL comes from DocumentUtilities and is stored with the
 * object as session properties "doc" and "url" for the stacked dialog. DocRevision reuses the
 * two-argument execute to open a revision's checked-in document file.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

/**
 * Document.
 * Document.View command.
 */
public class Document extends LCABaseCommand
{
    /** trace name */
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.View";

    protected boolean forceDownload()
    {
        return false;
    }


    /**
     * Implements the Command.
     * @param iSession CATSession interface.
     */
    public void execute(CATSession iSession)
    {
        ENOVIDataObject[] objects = getObjects(iSession);
        // Unlike the document-file variant, no container unwrapping is done; the object is passed
        // as selected.
        execute(iSession, objects[0]);
    }


    /**
     * Subclasses such as DocRevision call this directly with the object to open.
     */
    protected void execute(CATSession iSession, ENOVIDataObject iOBJ)
    {
        WSTrace trace = WSTraceMgr.startMethod( TRACE_NAME, "Document.View::execute" );

        try
        {
            Object dso = iOBJ.getInterface();
            if( dso instanceof ENOVIDocument )
            {
                String urlstr = DocumentUtilities.getDocumentURLString(iSession, iOBJ, forceDownload());

                // A missing URL reports failure in the status and opens no dialog.
                if (urlstr == null)
                {
                    trace.printError("Failed to get url for document");
                    showStatusMessage(iSession, false);
                    return;
                }
                else
                {
                    // The dialog reads these two properties by the names given in "doc;url", so
                    // they are set first.
                    iSession.setProperty("doc", iOBJ);
                    iSession.setProperty("url", urlstr);

                if(forceDownload())
                    stackDialog(iSession, "ctntDocumentDownloadDlg", "doc;url", true);
                else
                    stackDialog(iSession, "ctntDocumentViewerDlg", "doc;url", true);

                    showStatusMessage(iSession, true);
                }
            }
            else
            {
                // An object without the ENOVIDocument interface ends with a trace error only.
                trace.printError("Object does not implement \"ENOVIDocument\" interface: " + iOBJ);
            }
        }
        finally
        {
            trace.endMethod();
        }
    }

}
