/*
 * Shows one document in a dialog. On creation it sets both value labels to a "no file" text, then
 * reads the "doc" and "url" parameters and turns a document revision into its file object. When no
 * URL was passed, it picks a viewable format for 3D documents and builds the URL itself. The
 * labels get the object name and last file name, and the file goes to the preview widget, only
 * when a document, a URL and the widget are all present; otherwise the placeholder text stays.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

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

/**
 * Document Viewer Dialog Controller.
 *
 * @customizable
 */
public class DocumentViewerController extends LCASingleObjectDialogController {
  private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentViewerController";
  public CATDialogBox _dialogBox;
  public CATLabel _doclabel, _docvalue;
  public CATLabel _filelabel, _filevalue;
  /**
   * When this widget is null, onCreate leaves both labels on the placeholder text and previews
   * nothing.
   */
  public DocumentPreviewController _documentPreviewWidget;

  /**
   * Constructor.
   */
  public DocumentViewerController() {
    super();
    WSTraceMgr.startMethod(TRACE_NAME, "DocumentViewerController::DocumentViewerController").endMethod();
  }      

  /**
   * Called when the view is created.
   *
   * @param dialog the dialog
   * @param notification the notification
   * @param object the object
   */    
  public void onCreate(CATDialog dialog, CATNotification notification, Object object) {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentViewerController::onCreate");
    super.onCreate(dialog, notification, object);

    try {
      // The placeholder is set before any lookup so the labels keep it if a parameter is missing
      // or a lookup throws.
      _docvalue.setTitle(_dialogBox.getNLS("NoFile","No file to display"));    
      _filevalue.setTitle(_dialogBox.getNLS("NoFile","No file to display"));

      ENOVIDataObject doc = (ENOVIDataObject) getParameter("doc");
      Object obj = getParameter("url");
      String url = null;
      // A "url" parameter that is absent or of any other type is ignored, and the URL is then
      // derived from the document.
      if (obj instanceof URL) url = ((URL)obj).toString();
      if (doc != null) {
        // A DocRevision is replaced by its file object, which then supplies the name and the file
        // attribute shown below.
        if (doc.getWebType().isA("DocRevision"))
          doc = DocumentUtilities.getDocumentFile(dialog.getSession(),doc);
        // A passed URL takes precedence: only without one is a 3D document swapped for its most
        // viewable format, requested as cgr, before its URL string is built.
        if (url == null) {
          if (DocumentUtilities.isDocument3D(dialog.getSession(), doc))
            doc = DocumentUtilities.getMostViewableFormat(dialog.getSession(), doc, "cgr");
          url = DocumentUtilities.getDocumentURLString(dialog.getSession(),doc,false);
        }
      }
      if (doc != null && url != null && _documentPreviewWidget != null) {
        _docvalue.setTitle(doc.getObjectName());
        _filevalue.setTitle(doc.getAttrString("ENOVIA_VPMDocFile@V_last_ci_name"));

        // view file        
        _documentPreviewWidget.viewFile(dialog, doc, url, false);
      }
    } catch (Exception e) {
      // Failures are only printed; the dialog keeps whatever label text was already set.
      e.printStackTrace();
    } finally {
      trace.endMethod();
    }
    
  }
}
