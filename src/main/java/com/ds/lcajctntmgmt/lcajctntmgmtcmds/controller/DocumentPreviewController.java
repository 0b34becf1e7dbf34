/*
 * Previews a document in one of three frames: a document viewer, a 3D frame or a 2D frame.
 * setDataObject stores the document and onCreate hands it to viewFile, which hides all frames,
 * turns a revision into its file, finds a URL and, for a 3D document, may swap in a JPEG-viewable
 * format from the server. The document viewer is used only when the document is a URL or its file
 * extension is registered for opening; otherwise the 3D or 2D frame appears with a no-preview
 * message. Missing documents and exceptions fall back to the document frame with a status message.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.PPRNBregistry.services.viewer.PPRViewerServices;
import com.dassault_systemes.catjdialog.CAT2DViewer;
import com.dassault_systemes.catjdialog.CAT3DViewer;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATUserDialog;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.view.IDCardTabRendererIF;
import com.dassault_systemes.pprnblcabase.view.LCADocumentViewerWidget;

public class DocumentPreviewController
    extends CATUserDialog implements IDCardTabRendererIF {
  /**
   * TRACE_NAME. used by WSTraceMgr to manage trace
   */
  private final static String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentViewerController";

  public CATWebPartFrame _documentFrame;
  public CATWebPartFrame _3DFrame;
  public CATWebPartFrame _2DFrame;
  public LCADocumentViewerWidget _documentViewer;
  public CAT3DViewer _3Dviewer;
  public CAT2DViewer _2Dviewer;
  //the document to view
  private ENOVIDataObject _doc;
  //the url of the file be preview
  private String _url;

  public DocumentPreviewController() {
    super();

    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                           "DocumentPreviewController::DocumentPreviewController");
    trace.endMethod();
  }

  public DocumentPreviewController(CATDialog iParent, String iName) {
    super(iParent, iName, "ctntDocumentPreview");
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                           "DocumentPreviewController::DocumentPreviewController");
    trace.endMethod();

  }

  public void setDataObject(ENOVIDataObject document) {
    _doc = document;
  }

  /**
   * getGC. Returns the GC to be applied by the controller
   *
   * @return new GC
   */
  public GC getGC() {
    return new GC(0, 0, 1, 1, 0, 3);
  }

  public void onCreate(CATDialog iDialog, CATNotification iNotification,
                       Object iUserData) {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                           "DocumentPreviewController::onCreate");
    try {
      // Nothing is shown until setDataObject has supplied a document.
      if (_doc != null) {
        this.viewFile(iDialog, _doc, _url, true) ;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      trace.endMethod();
    }
  }

  public void viewFile(CATDialog context, ENOVIDataObject document,
                       String url,
                       boolean convertPreview  ) {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                           "DocumentPreviewController::viewFile");
    try {
      if (document == null) {
        return;
      }
      // All three frames are hidden first, so only the frame chosen below ends up visible.
      _3DFrame.setVisibility(false);
      _2DFrame.setVisibility(false);
      _documentFrame.setVisibility(false);
      CATSession session = context.getSession();
      // A revision is replaced by its document file, so every later check sees the file object.
      if (document.getWebType().isA("DocRevision")) {
        document = DocumentUtilities.getDocumentFile(session, document);
      }
      // A URL given by the caller is used as is; only a null one is looked up from the document.
      if (url == null) {
        trace.println("url is null");
        url = DocumentUtilities.getDocumentURLString(session, document, false);
      }

      // Either lookup can give null; the empty document frame is then shown and a "Message.NoDoc"
      // status goes to the active portal.
      if ( (document == null) || (url == null)) {
        _documentFrame.setTitle("");
        _documentFrame.setVisibility(true);
        CATDialog portal = (CATDialog) session.getProperty("Portal.ActivePortal");
        String msg = JdgResourceManager.getStringValue(session,
            "ctntDocumentPreview", "Message.NoDoc",
            "Cannot view document.");
        LCAJDialogUtils.showStatusMessage(portal, "ctntDocumentPreview",
                                          "Message.NoDoc", false);
      } else {
        boolean is3D = false;
        is3D = DocumentUtilities.isDocument3D(session, document);
        // With convertPreview set, a 3D document is swapped for its most viewable server format
        // for "image/jpeg", and its URL is looked up again.
        if (true == convertPreview && is3D) {
          document = DocumentUtilities.getMostViewableFormatFromServer(
              session, document, "image/jpeg");
          url = DocumentUtilities.getDocumentURLString(session, document, false);
        }

        trace.println("File url is " + url);
        // Only documents that can be opened and have a URL get it loaded. Otherwise the 3D or 2D
        // frame is made visible, but no content is loaded into it here and a "Message.NoPreview"
        // error is shown.
        if (url != null && isDocumentRegForOpen(session, document) == true) {
          _documentFrame.setVisibility(true);
          _documentViewer.setURL(url);
        } else {
          if (true == is3D) {
            _3DFrame.setVisibility(true);

          } else {
            _2DFrame.setVisibility(true);
          }
          String msg = JdgResourceManager.getStringValue(session,
                                                        "ctntDocumentPreview",
              "Message.NoPreview.Title", "Preview is not available");
          MessageStack.pushErrorMessage("ctntDocumentPreview",
                                        "Message.NoPreview", session);
          LCAJDialogUtils.showMessages(session, msg);
        }
      }
    }
    catch (Exception e) {
      // Any failure falls back to the visible document frame with the "Message.NoDoc" status on
      // the active portal.
      e.printStackTrace();
      _documentFrame.setVisibility(true);
      LCAJDialogUtils.showStatusMessage((CATDialog) context.getSession().getProperty("Portal.ActivePortal"),
                                        "ctntDocumentPreview", "Message.NoDoc", false);
    }
    finally {
      trace.endMethod();
    }
  }

  private void initViewers() {
  }

  /**
   * True when the object's document interface reports a URL, or when the extension of its last
   * file name is registered as openable; null inputs, a missing extension or any exception give
   * false.
   */
  private boolean isDocumentRegForOpen(CATSession session, ENOVIDataObject doc) {
    try {
      if ((session == null) || (doc == null)) {
        return false;
      }
      boolean isUrl = false;

      ENOVIDocument document;
      Object obj = doc.getInterface(ENOVIDocument.class);
      if (obj != null) {
        document = (ENOVIDocument) obj;
        isUrl = document.isURL();
      }
      if (true == isUrl) {
        return true;
      }

      String filename = doc.getAttrString("V_last_ci_name");
      String extension = DocumentUtilities.getFileExtension(filename);

      if (extension == null) {
        return false;
      }

      return PPRViewerServices.isOpenExtension(session, extension);
    }
    catch (Exception exc) {
      exc.printStackTrace();
      return false;
    }
  }

}
