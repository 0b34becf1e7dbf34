/*
 * Fills a single-object dialog with a document's viewer and labels, reading the "url", "doc" and
 * "file" parameters after the parent onCreate has run. The URL goes to the viewer when both exist.
 * With no document, the info frame is hidden and the labels show the file parameter or a localized
 * "No file to display" text; with a document, they show its object name and the last file name
 * attribute.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.view.LCADocumentViewerWidget;

public class DocumentURLController extends LCASingleObjectDialogController
{

    /**
      * Class private trace name
      */
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentViewerController";


        public CATFrame _frmInfo;
        public CATLabel _docvalue;
        public CATLabel _filevalue;
        public LCADocumentViewerWidget _viewer;

    /**
     * Constructor
     */
   public DocumentURLController() {
       super();
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentURLController::DocumentViewerController");
      trace.endMethod();

   }




    public void onCreate(CATDialog iDialog, CATNotification iNotification, Object iUserData)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentURLController::onCreate");
        // The parent onCreate runs first, before any parameter is read.
        super.onCreate(iDialog, iNotification, iUserData);
        try{
            Object url =   this.getParameter("url");
            // A null url parameter leaves the viewer untouched.
            if(url!=null){
               if(_viewer!=null){
                  _viewer.setURL(url.toString());
                  }
            }
            
            // These casts throw if the parameters hold other types; the exception is printed and
            // the label updates are skipped.
            ENOVIDataObject doc = (ENOVIDataObject)this.getParameter("doc");
            String file = (String)this.getParameter("file");

            if(doc==null)
            {
                if (_docvalue!=null)
                    _docvalue.setTitle(_dialog.getNLS("NoFile","No file to display"));
        
                if (_frmInfo!=null)
                    _frmInfo.setVisibility(false);
                    
                if (_filevalue!=null)
                    _filevalue.setTitle((file!=null ? file : _dialog.getNLS("NoFile","No file to display")));
            }
            else
            {
                _docvalue.setTitle(doc.getObjectName());
                _filevalue.setTitle(doc.getAttrString("ENOVIA_VPMDocFile@V_last_ci_name"));
            }
            
        }catch(Exception e){
           e.printStackTrace();
        }finally{
          trace.endMethod();
        }
    }
}
