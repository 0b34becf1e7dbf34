/*
 * Dialog controller that opens one document in a 3D viewer and shows the document's name and file
 * name in labels. The document and its URL come from the "doc" and "url" dialog parameters. When
 * no document is passed, they come from the controller's own data object, whose URL is then looked
 * up. Nothing is opened unless both a document and a URL are found.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CAT3DViewer;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

import java.net.URL;

public class Viewer3DController extends LCASingleObjectDialogController
{	
    public Viewer3DController()
    {    		
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "Viewer3DController::Viewer3DController");
    	trace.endMethod();
    }
    
    public void onDocumentChanged(CATDialog iDialog, CATNotification iNotification, Object iUserObject)
    {    	
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "Viewer3DController::onDocumentChanged");
        try 
        {
            _trans401H.setImage("trans401H.gif");
            
            ENOVIDataObject currentDoc = (ENOVIDataObject)getParameter("doc");
            
            Object url = getParameter("url");
            // A URL object becomes its string form. Any other non-null value is kept as is and
            // converted with toString when the viewer opens it.
            if(url instanceof URL)
                url = url.toString();
            
            // Fallback to the inherited data object. Its looked-up URL replaces whatever the "url"
            // parameter held.
            if(currentDoc == null)
            {
                currentDoc = _dataObj;
                if(currentDoc != null)
                    url = DocumentUtilities.getDocumentURLString(iDialog.getSession(),currentDoc,false);
            }
            
            if (currentDoc != null && url != null)
            {
                trace.println("File url is " + url);
                _viewer.openInNew3DViewer(new String[]{url.toString()});
                
                _docvalue.setTitle(currentDoc.getObjectName());
                // The file label is filled from an attribute of the document, not from the URL
                // that was opened.
                _filevalue.setTitle(currentDoc.getAttrString("ENOVIA_VPMDocFile@V_last_ci_name"));
            }
            
        } finally 
        {
            trace.endMethod();
        }	
    }

	private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Viewer3DController";

	public CATDialogBox _dialogBox;

	public CAT3DViewer _viewer;
	
	public CATLabel _doclabel;
	public CATLabel _docvalue;
	public CATLabel _filelabel;
	public CATLabel _filevalue;
	public CATLabel _trans401H;

	

}
