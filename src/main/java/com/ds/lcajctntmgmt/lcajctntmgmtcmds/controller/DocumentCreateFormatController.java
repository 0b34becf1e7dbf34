/*
 * Adds a new file format to an existing document through an upload dialog. When the document
 * arrives, onDocumentChanged unwraps the data object, resolves its vault and registers a vault
 * uploader tied to the upload form. When the transfer ends, the uploader calls uploadDone, which
 * builds and runs a server create command from the uploaded file's details. The document object,
 * vault name and uploader are shared state: onDocumentChanged and initUploadView set them, and the
 * later steps read them, so creation depends on that setup having run. Cancelling unregisters the
 * uploader and closes the dialog; a zero-length upload leaves the panel open so another file can
 * be picked.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import java.lang.reflect.Method;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATUploadForm;
import com.dassault_systemes.catjsystem.CATUploadServlet;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.VaultUtilities;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.upload.UploadListener;
import com.dassault_systemes.pprnblcabase.upload.VaultFileUploader;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.view.AttributesView;

/**
 * Is the upload listener: initUploadView hands this instance to the uploader, which reports
 * completion through uploadDone.
 */
public class DocumentCreateFormatController extends LCABaseDialogController implements UploadListener {
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentCreateFormatController";

    private static final String MSG_FILE = "ctntDocumentCreateFormat";

    public CATDialogBox _dialogBox;

    public CATFrame _mainFrame;

    public CATUploadForm _uploadForm;

    private VaultFileUploader _uploader;

    private AttributesView _attrView;

    protected ENOVIDataObject _documentObj;

    private String _vaultName;

    /**
     * Set true only by createNewFormat when the uploaded file has zero bytes; doCreateFormat reads
     * it to decide whether the dialog stays open after a failure.
     */
    private boolean _bogusFile;

    public DocumentCreateFormatController() {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::DocumentCreateFormatController");
        methodTrace.endMethod();
    }

    public void onDocumentChanged(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::onDocumentChanged");
        try {
            super.onDocumentChanged(iDialog, iNotification, iData);
            // A container wrapper is replaced by its internal object, so every later attribute
            // read and write acts on the inner document.
            _documentObj = getDataObject("UUID");
            if (_documentObj instanceof ENOVIDataObjectContainer) 
                _documentObj = ((ENOVIDataObjectContainer) _documentObj).getInternalDataObject();

            // Without a document object nothing can be uploaded, so the dialog is closed and an
            // init-failure status is shown instead of building the upload view.
            if (_documentObj == null) {
                unstack();
                pushErrorMessage("Message.CommandInitFailed");
                showStatusMessage(false);
                return;
            }
        
            // The vault recorded on the document takes precedence; the default vault is only a
            // fallback when that attribute is null, and if both are null the command fails like a
            // missing document.
            _vaultName = _documentObj.getAttrString("ENOVIA_VPMDocFile@V_VaultName");
            if (_vaultName == null) {
                _vaultName = VaultUtilities.getDefaultVaultName();
            }
            
            if (_vaultName == null) {
                methodTrace.printError("Failed to get vault name");
                unstack();
                pushErrorMessage("Message.CommandInitFailed");
                showStatusMessage(false);
                return;
            }
            
            methodTrace.println("_vaultName = " + _vaultName);

            // Runs last because the uploader it creates is built from both _documentObj and
            // _vaultName.
            initUploadView();
            
        }
        finally {
            methodTrace.endMethod();
        }
    }

    public void onOK(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::onOK");

        methodTrace.endMethod();
    }

    public void onCancel(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::onCancel");
        try {
            methodTrace.println("iDialog = " + iDialog);
            methodTrace.println("iNotification = " + iNotification);
            methodTrace.println("iData = " + iData);

            // Undoes the registration made in initUploadView; the null guard covers a cancel after
            // an early init failure, when no uploader was ever created.
            if (_uploader != null)
                CATUploadServlet.unregister(_uploader);

            _uploader = null;

            unstack();
        }
        finally {
            methodTrace.endMethod();
        }
    }

    protected void initUploadView() {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::initUploadView");
        try {
            // The uploader receives this controller, the document, the vault and the logon token,
            // and the form takes the uploader's ID so the form and the registered uploader share
            // one identifier.
            _uploader = new VaultFileUploader(this, _documentObj, _vaultName, getLogonToken());
            _uploadForm.setID(_uploader.getID(null));
            CATUploadServlet.register(_uploader);

            // hide OK button
            LCAJDialogUtils.hideOKButton(_dialogBox);
        }
        finally {
            methodTrace.endMethod();
        }
    }

    protected void doCreateFormat() {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::doCreateFormat");
        try {
            boolean createOK = createNewFormat();
            showStatusMessage(createOK);
            // if the uploaded file was empty, stay on the UI panel
            if (createOK || !_bogusFile)
                unstack();
        }
        catch (Exception ex) {
            // Exceptions are only traced here, so a throw skips both the status message and
            // unstack and leaves the dialog open.
            WSTraceMgr.printError(ex);
        }
        finally {
            methodTrace.endMethod();
        }
    }

    /**
     * Returns true only when the create command succeeds and yields at least one result, which
     * then replaces _documentObj. Every other path returns false: missing vault document ID, empty
     * file, command failure, no results, or an exception caught below.
     */
    protected boolean createNewFormat() {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::createNewFormat");
        try {
            ENOVIClientCommand createCmd = ENOVCommandFactory.createClientCommand("DocumentCreateFormatCmd", getLogonToken());
            createCmd.setParameter("iObject", _documentObj, false);
            
            // Reset on every attempt so an earlier zero-length upload cannot keep the dialog open
            // after a later failure of a different kind.
            _bogusFile = false;

            String fileName = _uploader.getSourceName();
            methodTrace.println("fileName = " + fileName);

            String filePath = _uploader.getSourcePath();
            methodTrace.println("filePath = " + filePath);

            // A missing source path is replaced by a fixed string so the path attribute set below
            // is never null.
            if (filePath == null)
                filePath = "web_client_path";

            long fileSize = _uploader.getFileSize();
            methodTrace.println("fileSize = " + fileSize);
        
            byte[] vaultDocUUID = _uploader.getVaultDocUUID();
            methodTrace.println("vaultDocUUID = " + vaultDocUUID);

            // This check runs before the size check, so a missing vault document ID reports a
            // store failure with _bogusFile still false, and the dialog closes.
            if (vaultDocUUID == null) {
                methodTrace.printError("vaultDocUUID is null");
                MessageStack.pushErrorMessage("lcaDocumentCreate", "Message.VaultStoreFailed", _session);
                return false;
            }

            // For example, uploading a 0-byte file pushes ZeroFileLength with the file name and
            // sets _bogusFile, so doCreateFormat keeps the panel open for another try.
            if (fileSize == 0) {
                _bogusFile = true;
                MessageStack.pushErrorMessage("lcaDocumentCreate", "Message.ZeroFileLength", new String[] {fileName}, _session);
                return false;
            }

            _documentObj.setAttrValue("V_last_ci_name", fileName);
            _documentObj.setAttrValue("V_last_ci_path", filePath);
            _documentObj.setAttrValue("V_last_ci_host", "web_client");
            _documentObj.setAttrValue("V_control_code", "1");
            _documentObj.setAttrValue("V_IsURL", "FALSE");
            // The format type comes from the file extension through getMimeType, which falls back
            // to application/octet-stream.
            _documentObj.setAttrValue("V_format_type", getMimeType(fileName));
            _documentObj.setAttrValue("V514_FileSize", String.valueOf(fileSize));  
            // The vault document ID is both stored on the object as an ad hoc attribute and passed
            // to the command, together with the vault name.
            _documentObj.setAdHocAttrValue("V_VaultDoc", vaultDocUUID);
            createCmd.setParameter("V_VaultDoc", vaultDocUUID);
            createCmd.setParameter("V_VaultName", _vaultName);

            _documentObj.setAttrValue("V_last_co_name", ""); // no checkout
            _documentObj.setAttrValue("V_last_co_host", "");
            _documentObj.setAttrValue("V_last_co_path", "");
            _documentObj.setAttrValue("V505_SubMimeType", "");

            boolean ret = createCmd.execute();
            // Command messages are pushed to the session whether or not execution succeeded, so
            // server-side errors reach the status display.
            MessageStack.pushMessages(createCmd, _session);
            methodTrace.println("doc create format ok = " + ret);

            if (!ret) {
                return ret;
            }

            ENOVIDataObject[] retObjects = createCmd.getObjectResults("oResults");
            methodTrace.println("retObjects = " + retObjects);

            if (retObjects == null || retObjects.length < 1) {
                methodTrace.printError("No results from create format command");
                return false;
            }

            // Only the first result is kept; any further result objects are ignored.
            _documentObj = retObjects[0];

            return ret;
        }
        catch (Exception ex) {
            methodTrace.printError(ex);
        }
        finally {
            methodTrace.endMethod();
        }
        // Reached only when an exception was caught above.
        return false;
    }
    
    /**
     * Looks up a MIME type from the text after the last dot. For "report.pdf" the registry is
     * queried with "pdf"; "README", ".profile" (dot at index 0) and "name." (trailing dot) skip
     * the lookup and keep application/octet-stream. A null name or any reflection failure is
     * caught, traced and also yields the default.
     */
    protected String getMimeType(String fileName) {
        
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::getMimeType");
        String mimetype = "application/octet-stream";
        
        try {
            methodTrace.println("WASServerRuntime = " + System.getProperty("WASServerRuntime"));
            int idx = fileName.lastIndexOf(".");
            if (idx > 0 && idx + 1 < fileName.length()) {
                String ext = fileName.substring(idx + 1);
                methodTrace.println("ext = " + ext);
                Object mimetypeObj = null;
                // PortalRegistry is looked up reflectively so that it is only needed at runtime
                Class portalRegistryClass = Class.forName("com.dassault_systemes.catweb.base.net.registry.PortalRegistry");
                Method mimeTypesMethod = portalRegistryClass.getMethod("getMIMETypesForExtension", new Class[] {String.class});
                mimetypeObj = mimeTypesMethod.invoke(null, new Object[] {ext});
                methodTrace.println("mimetypeObj = " + mimetypeObj);
                if (mimetypeObj != null) {
                    // The registry result is read through a no-argument getType method, also by
                    // reflection; a null type is reset to the default just below.
                    Method method = mimetypeObj.getClass().getMethod("getType", null);
                    mimetype = (String) method.invoke(mimetypeObj, null);
                    methodTrace.println("mimetype = " + mimetype);
                }
                if (mimetype == null) mimetype = "application/octet-stream";
            }
        }
        catch (Exception ex) {
            methodTrace.printError(ex);
        }
        finally {
            methodTrace.endMethod();
        }
        
        return mimetype;
    }

    protected String getDocumentType() {
        return "";
    }
    
    /**
     * Upload completion callback; creation, the status message and the possible dialog close all
     * run directly inside this call.
     */
    public void uploadDone() {
        doCreateFormat();
    }

    /**
     * Builds two uppercase hex characters per byte. Integer.toHexString sign-extends negative
     * bytes, so (byte)-85 gives "ffffffab" and only the last two characters "AB" are kept. A value
     * such as 5 gives "5" and is padded to "05".
     */
    private static final String toHexString(byte[] digest) {
        StringBuffer hex = new StringBuffer(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            String byteStr = Integer.toHexString(digest[i]);
            if (byteStr.length() == 1)
                byteStr = "0" + byteStr;
            else if (byteStr.length() > 2)
                byteStr = byteStr.substring(byteStr.length() - 2);
            hex.append(byteStr.toUpperCase());
        }

        return hex.toString();
    }
}
