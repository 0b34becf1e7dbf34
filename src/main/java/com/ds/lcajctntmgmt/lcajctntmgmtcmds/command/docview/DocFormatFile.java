/*
 * Opens a document file for viewing or download. A selected container is first unwrapped to its
 * internal data object. The two-argument execute then builds a URL only for objects exposing
 * ENOVIDocument and stores the object and URL as the session properties "doc" and "url". It stacks
 * the viewer or download dialog, which reads them through "doc;url". forceDownload returns false
 * here, so the viewer is always chosen unless a subclass overrides it.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

/**
 * DocFormatFile.
 * Document.View command for a document file.
 */
public class DocFormatFile extends LCABaseCommand
{
    /** trace name */
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.View";

    /**
     * One flag both requests a download-style URL and picks the download dialog, so the two always
     * agree.
     */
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
        // Unwrap a container object to its internal data object
        ENOVIDataObject[] objects = getObjects(iSession);
        // Only the first selected object is used.
        if( objects[0] instanceof ENOVIDataObjectContainer )
        {
            execute(iSession, ((ENOVIDataObjectContainer)objects[0]).getInternalDataObject());
        }
        else
        {
            execute(iSession, objects[0]);
        }
    }


    protected void execute(CATSession iSession, ENOVIDataObject iOBJ)
    {
        WSTrace trace = WSTraceMgr.startMethod( TRACE_NAME, "Document.View::execute" );

        try
        {
            Object dso = iOBJ.getInterface();
            if( dso instanceof ENOVIDocument )
            {
                // forceDownload() is passed through so the URL matches the dialog chosen below.
                String urlstr = DocumentUtilities.getDocumentURLString(iSession, iOBJ, forceDownload());

                if (urlstr == null)
                {
                    trace.printError("Failed to get url for document");
                    showStatusMessage(iSession, false);
                    return;
                }
                else
                {
                    // These must be set before stackDialog, since the dialog's "doc;url" argument
                    // names these session properties.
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
                // Non-document objects get only a trace error and no status message.
                trace.printError("Object does not implement \"ENOVIDocument\" interface: " + iOBJ);
            }
        }
        finally
        {
            trace.endMethod();
        }
    }

}
