/*
 * Drives a two-frame wizard that creates a document revision from attribute values typed into a
 * dialog, then checks either a URL or an uploaded vault file in against it. onCreate reads the
 * "Type" parameter, fills the type and vault lists and renders an attribute form. processFrame on
 * the first frame creates the revision, then either checks a URL in at once or registers a
 * VaultFileUploader whose uploadDone callback runs doCheckIn. doCheckIn uses checkInDocument and,
 * on success, opens the result; on failure it deletes the revision unless the file was empty.
 * _docRev, _uploader, _docFile and _bogusFile carry state between these calls, and onCancel
 * deletes any created revision and unregisters the uploader.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATUploadForm;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjsystem.CATUploadServlet;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIMasterVersionObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVITypeModel;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.WizardController;
import com.dassault_systemes.pprnblcabase.upload.UploadListener;
import com.dassault_systemes.pprnblcabase.upload.VaultFileUploader;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.LCATypeNameTranslator;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.view.AttributesView;
import com.ds.lcajappbase.lcajreportservices.utils.ReportDocUtils;

import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;

/**
 * Implements UploadListener so the VaultFileUploader built in initUploadView can hand control back
 * through uploadDone once the file is stored.
 */
public class DocumentCreateController extends WizardController implements UploadListener {

    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentCreateController";
    private static final String MSG_FILE = "ctntDocumentCreate";

    /**
     * The code null-checks _cbAddToRelNav, _urlCB, _urlFrame and _typeList before use, but uses
     * _uploadForm, _attrBorder, _attrFrame, _vaultFrame and _vaultList directly, so the dialog
     * must supply those.
     */
    public CATCheckBox _cbAddToRelNav;
    public CATUploadForm _uploadForm;
    public CATWebPartFrame _attrBorder;
    public CATFrame _attrFrame;
    public CATFrame _urlFrame;
    public CATCheckBox _urlCB;
    public CATTextField _url;
    public CATTextField _mimeType;
    public CATFrame _vaultFrame;
    public CATComboBox _vaultList;

    /**
     * When true, a successful check-in stacks an ID card view on the new object and may add it to
     * the relationship navigator; when false only the update notification is raised.
     */
    private boolean bstackNewView = true;

    /**
     * Set from the "Type" parameter; it names the type for the attribute form, the creatable type
     * list and the data object sent at check-in.
     */
    protected String _noun;
    private VaultFileUploader _uploader;
    private AttributesView _attrView;
    /**
     * Revision created on the first frame. Once set, processFrame reuses it instead of creating
     * another, and onCancel or a failed check-in deletes it.
     */
    protected ENOVIDataObject _docRev;
    /**
     * First object returned by the check-in command; doCheckIn resolves it to the object it opens.
     */
    protected ENOVIDataObject _docFile;
    public CATComboBox _typeList;
    /**
     * Only written by onTypeSelected and read through getSelNoun; creation itself still uses
     * _noun.
     */
    private String _selNoun;
    /**
     * True only when the last vault check-in failed because the uploaded file had zero length;
     * that failure keeps both the dialog and the revision.
     */
    private boolean _bogusFile;

    /**
     * Type descriptor loaded in initAttrView with the create mask; validate iterates its
     * attributes, so initAttrView must run before createRevision.
     */
    private ENOVIType eType;

    public DocumentCreateController() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateController::DocumentCreateController");
        wtrace.endMethod();
    }

    /**
     * callback when "URL" or "Vault" radio button is checked this will change the subsequent dialog
     * behaviour (and its frame layout)
     */
    public void onURLOption(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::onURLOption");

        try {
            // Checked means URL mode: the URL entry frame replaces the vault selection frame.
            if (_urlCB.getState()) {
                _urlFrame.setVisibility(true);
                _vaultFrame.setVisibility(false);
            } else {
                _urlFrame.setVisibility(false);
                _vaultFrame.setVisibility(true);
            }

            // URL mode has a single frame, so the button finishes (OK); vault mode has an upload
            // frame after it (Next). The label is flipped from its current value, not read from
            // the checkbox, so it matches only while every checkbox change passes through this
            // callback.
            String strLabel = _dialogBox.getOKTitle();
            if (strLabel.equals(_dialogBox.getNLS("NextTitle", "Next")))
                strLabel = _dialogBox.getNLS("OKTitle", "OK");
            else
                strLabel = _dialogBox.getNLS("NextTitle", "Next");

            _dialogBox.setOKTitle(strLabel);
            updateTitle();
        } finally {
            wtrace.endMethod();
        }
    }

    protected String[] getFrameNames() {
        // A missing checkbox counts as vault mode. The vault branch also forces the button label
        // to Next, as a side effect of asking for the frame list.
        if (_urlCB != null && _urlCB.getState())
            return new String[] { "f1" };
        else {
            _dialogBox.setOKTitle(_dialogBox.getNLS("NextTitle", "Next"));
            return new String[] { "f1", "f2" };
        }
    }

    /**
     * called when the OK/Next button is clicked on each frame
     */
    protected boolean processFrame() {
        WSTrace wtrace = WSTraceMgr
        .startMethod(TRACE_NAME, "DocumentCreateController::processFrame");
        try {
            wtrace.println("_currFrame = " + _currFrame);
            // Only the first frame does work; on the upload frame check-in starts from uploadDone,
            // not from the button.
            if (_currFrame != 0)
                return true;

            // A revision kept from an earlier attempt, such as after an empty file upload, is
            // reused.
            if (_docRev == null) {
                // The URL is checked before the revision exists, so malformed text fails without
                // leaving a revision behind; getURL has already pushed the InvalidURL message that
                // showStatusMessage displays.
                if (allowsURL() && _urlCB.getState() && getURL() == null) {
                    showStatusMessage(false);
                    return false;
                }

                if (!createRevision()) {
                    wtrace.printError("Failed to create document revision");
                    showStatusMessage(false);
                    return false;
                }
            }

            // URL mode checks in at once; vault mode only prepares the uploader and waits for the
            // upload to finish.
            if (allowsURL() && _urlCB.getState())
                // for URLs there is no file to upload
                doCheckIn();
            else
                initUploadView();

            return true;
        } finally {
            wtrace.endMethod();
        }
    }

    /**
     * called on dialog creation this should be overridden by subclasses to create any
     * noun-specific objects or element defaults
     */
    public void onCreate(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateController::onCreate");

        try {
            super.onCreate(iDialog, iNotification, iData);

            _noun = (String) getParameter("Type");
            wtrace.println("_noun = " + _noun);

            if (null != _typeList) {
                // The translator shows translated type names. With zero or one creatable type
                // there is nothing to choose, so the list is disabled.
                _typeList.setItemTranslator(new LCATypeNameTranslator());
                String[] list = ENOVWebType.getWebType(_noun).getCreateTypeList();
                _typeList.setItems(list);
                if (list.length <= 1)
                    _typeList.setEnable(false);
            }

            initVaultNames();

            // Without any vault nothing can be stored, so the dialog is closed and the messages
            // pushed by initVaultNames are shown. This holds even when URL mode is available.
            if (_vaultList.getItemCount() < 1) {
                unstack();
                showStatusMessage(false);
                return;
            }

            initAttrView();

            // The dialog starts in vault mode, with the URL frame hidden.
            if (_urlFrame != null)
                _urlFrame.setVisibility(false);

            // Subclasses whose allowsURL returns false hide the URL checkbox, so the user cannot
            // leave vault mode.
            if (!allowsURL() && _urlCB != null)
                _urlCB.setVisibility(false);

            showFrame(0);
        } finally {
            wtrace.endMethod();
        }
    }

    protected void initVaultNames() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::initVaultNames");

        try {
            ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(
                    "DocumentGetVaultNames", getLogonToken());
            // On failure the list stays empty and the command's messages are pushed, which
            // onCreate then detects through the item count.
            boolean bOK = cmd.execute();
            if (bOK) {
                String[] vNames = cmd.getStringResults("VaultNames");
                if (vNames != null)
                    _vaultList.setItemList(vNames);

                String defName = cmd.getStringResult("Default");
                wtrace.println("default vault: " + defName);
                // The server default vault is preselected only when one is returned.
                if (defName != null)
                    _vaultList.setSelection(defName);
            } else {
                wtrace.printError("Failed to get vault names");
                MessageStack.pushMessages(cmd, _session);
            }
        } finally {
            wtrace.endMethod();
        }
    }

    private String getSelectedVaultName() {
        return _vaultList.getSelection();
    }

    private void initAttrView() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::initAttrView");

        try {
            ENOVITypeModel tEngine = ENOVTypeFactory.getTypeEngine(getLogonToken());
            // For example, with the alias Drawing and the default pattern the border title becomes
            // "Drawing Attributes".
            eType = tEngine.getType(_noun, ENOVTypeMask.CREATE_MASK);

            String sTitle = MessageFormat.format(getStringValue(MSG_FILE,
                    "AttributesBorder.Title", "{0} Attributes"), new String[] { eType.getAlias() });
            _attrBorder.setTitle(sTitle);

            // A blank instance of _noun is rendered so the user can fill its attributes;
            // createRevision and checkInDocument later copy those values onto new objects through
            // updateDataObject.
            ENOVIDataObject dataObj = tEngine.createInstance(_noun);
            _attrView = new AttributesView(dataObj);
            _attrView.renderInFrame(_attrFrame);

            // Adding the new document to the relationship navigator is checked by default.
            if (_cbAddToRelNav != null)
                _cbAddToRelNav.setState(true);
        } finally {
            wtrace.endMethod();
        }
    }

    protected void initUploadView() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::initUploadView");

        try {
            // The uploader is bound to this listener, the new revision and the vault selected now;
            // the form ID ties the browser upload form to that uploader.
            _uploader = new VaultFileUploader(this, _docRev, getSelectedVaultName(), getLogonToken());
            _uploadForm.setID(_uploader.getID(null));

            // start listening for applet to upload file through servlet
            CATUploadServlet.register(_uploader);

            // hide OK and cancel buttons in dialog until upload completes
            LCAJDialogUtils.hideOKButton(_dialogBox);
            LCAJDialogUtils.hideCancelButton(_dialogBox);
        } finally {
            wtrace.endMethod();
        }
    }

    protected boolean createRevision() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::createRevision");

        try {
            ENOVITypeModel tEngine = ENOVTypeFactory.getTypeEngine(getLogonToken());
            // Copies the form values onto a new DocRevision object and runs CreateDocRevisionCmd
            // with V_type from getDocumentType, which is empty by default.
            ENOVIDataObject dataObj = tEngine.createInstance("DocRevision");
            _attrView.updateDataObject(dataObj);

            // A missing required value stops here, before any server call, so no revision is
            // created.
            if (!validate(dataObj))
                return false;

            ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(
                    "CreateDocRevisionCmd", getLogonToken());
            cmd.setParameter("object", dataObj, false);
            cmd.setParameter("V_type", getDocumentType());

            boolean bOK = cmd.execute();
            // Messages are pushed whether or not the command succeeded, so warnings also reach the
            // user.
            MessageStack.pushMessages(cmd, _session);
            wtrace.println("revision create ok = " + bOK);
            if (!bOK)
                return false;

            _docRev = cmd.getObjectResult("object");
            wtrace.println("_docRev = " + _docRev);
            // Success needs both a true execute result and a returned object; any exception also
            // yields false.
            if (_docRev != null) {
                return true;
            }

            wtrace.printError("No result from revision create command");
            return false;
        } catch (Exception e) {
            wtrace.printError(e);
            return false;
        } finally {
            wtrace.endMethod();
        }
    }

    protected boolean validate(ENOVIDataObject dataObj) {
        WSTrace wtrace =
            WSTraceMgr.startMethod(TRACE_NAME, "GenericCreateController::validate");

        try {
            boolean bOK = true;

            // Reads each required attribute of eType, the _noun type, from the object passed in. A
            // value counts as missing when null or blank after trimming, so "  " fails. Every
            // missing attribute gets its own message, because the loop does not stop at the first.
            for (Enumeration attrs = eType.getAttributes(); attrs.hasMoreElements();) {
                ENOVIAttribute attr = (ENOVIAttribute) attrs.nextElement();
                if (attr.isRequired()) {
                    Object val = dataObj.getAttrValue(attr);
                    wtrace.println("[" + attr.getID() + "] = [" + val + "]");
                    boolean bAttrOK = true;
                    if (val == null)
                        bAttrOK = false;
                    else if (String.valueOf(val).trim().length() == 0)
                        bAttrOK = false;

                    if (!bAttrOK) {
                        bOK = false;
                        MessageStack.pushErrorMessage("lcaGenericCreate", "Message.MissingRequired",
                                new String[] { attr.getAlias() }, _session);
                    }
                }
            }

            return bOK;
        } finally {
            wtrace.endMethod();
        }
    }

    public void onCancel(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateController::onCancel");
        try {
            wtrace.println("iDialog = " + iDialog);
            wtrace.println("iNotification = " + iNotification);
            wtrace.println("iData = " + iData);

            // Cancelling after the first frame deletes the revision, so it is not left without a
            // file.
            if (_docRev != null)
                deleteRevision();

            _docRev = null;
            // Unregistering stops the upload servlet from routing later uploads to this
            // controller.
            if (_uploader != null)
                CATUploadServlet.unregister(_uploader);

            _uploader = null;
            unstack();
        } finally {
            wtrace.endMethod();
        }
    }

    protected void deleteRevision() {
        WSTrace wtrace =
            WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateController::onCancel");

        try {
            // Deletes _docRev. The result is only traced and exceptions are swallowed, so cancel
            // and failure paths always go on.
            ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(
                    "DocumentDeleteCmd", getLogonToken());
            cmd.setParameter("iDocUUID", new ENOVIDataObject[] { _docRev });
            cmd.setParameter("iFlagstring", "ENOVIA_VPMDocumentRevision");
            cmd.setParameter("iType", "DocRevision");
            boolean bOK = cmd.execute();
            wtrace.println("doc revision delete ok = " + bOK);
            // ignore any error
        } catch (Exception e) {
            wtrace.printError(e);
        } finally {
            wtrace.endMethod();
        }
    }

    protected void doCheckIn() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::doCheckIn");

        try {
            boolean bOK = checkInDocument();
            if (!bOK) {
                String sMsg;
                // The failure message depends on the mode.
                if (allowsURL() && _urlCB.getState())
                    sMsg = "Message.URLCheckInFailed";
                else
                    sMsg = "Message.CheckInFailed";

                MessageStack.pushErrorMessage(MSG_FILE, sMsg, _session, false);
            }

            showStatusMessage(bOK);

            // The dialog closes on success or on any failure except an empty file. After an empty
            // file it stays open and the revision is kept.
            if (bOK || !_bogusFile)
                unstack();

            if (bOK) {
                ENOVIDataObject obj = _docFile;
                // For Document types, the returned file object is swapped for its version object,
                // found by its version UUID. In URL mode the cached entry is cleared first so the
                // reload reflects the check-in. V_extension is copied over from the check-in
                // result.
                if(obj.getWebType().isA("Document")){
                try {
                    // Lookup failures land in the catch below and leave obj as the check-in result.
                    ENOVIMasterVersionObject msrVer = (ENOVIMasterVersionObject) obj
                    .getInterface(ENOVIMasterVersionObject.class);
                    if (msrVer != null) {
                        String sUUID = msrVer.getVersionUUID(obj);
                        if (allowsURL() && _urlCB.getState()) {
                            LCAJDialogUtils.getLogonToken(_session).getCacheManager().clear(sUUID);
                        }
                        obj = LCAJDialogUtils.getDataObject(_session, sUUID);
                        obj.setAttrValue("V_extension", _docFile.getAttrString("V_extension"));
                    }

                } catch (Exception e) {
                    WSTraceMgr.printError(e);
                }
                }

                if (bstackNewView) {
                    stack("lcaIDCardOpen", obj.getObjectUUID());
                    if (_cbAddToRelNav != null && _cbAddToRelNav.getState())
                        addToRelationshipNavigator(obj);
                }

                // Raised on every success, whether or not a view was stacked.
                raiseObjectUpdatedNotification(obj);
            } else {
                // delete revision unless a zero-length file was uploaded
                if (!_bogusFile)
                    deleteRevision();
            }
        } catch (Exception e) {
            WSTraceMgr.printError(e);
        } finally {
            wtrace.endMethod();
        }
    }

    protected boolean checkInDocument() {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::checkInDocument");

        try {
            long start = System.currentTimeMillis();

            ENOVITypeModel tEngine = ENOVTypeFactory.getTypeEngine(getLogonToken());
            // Builds a new _noun object from the form values and runs DocumentCheckInCmd against
            // the revision's UUID.
            ENOVIDataObject dataObj = tEngine.createInstance(_noun);
            _attrView.updateDataObject(dataObj);

            ENOVICommand cmd = ENOVCommandFactory.getCommandEngine(getLogonToken());
            cmd.setCommandName("DocumentCheckInCmd");
            cmd.setObject(_docRev.getObjectUUID());
            cmd.addParameter("object", dataObj);

            // URL mode stores the URL as the check-in name and uses fixed values: control code
            // "2", format text/html and file size "0".
            if (allowsURL() && _urlCB.getState()) {
                URL url = getURL();
                if (url == null)
                    return false;

                dataObj.setAttrValue("V_last_ci_name", url.toString());
                dataObj.setAttrValue("V_last_ci_path", "webpath");
                dataObj.setAttrValue("V_last_ci_host", "web_client");
                dataObj.setAttrValue("V_format_type", "text/html");
                dataObj.setAttrValue("V_control_code", "2");
                dataObj.setAttrValue("V_IsURL", "TRUE");
                dataObj.setAttrValue("V514_FileSize", "0");
            } else {
                // Reset on each vault attempt so a past empty upload does not stick.
                _bogusFile = false;
                String fileName = _uploader.getSourceName();
                wtrace.println("fileName = " + fileName);

                String filePath = _uploader.getSourcePath();
                wtrace.println("filePath = " + filePath);
                // A fixed path is used when the uploader reports none.
                if (filePath == null)
                    filePath = "web_client_path";

                long fileSize = _uploader.getFileSize();
                wtrace.println("fileSize = " + fileSize);

                byte[] uuidBytes = _uploader.getVaultDocUUID();
                wtrace.println("vaultDocUUID = " + uuidBytes);
                // No vault UUID means the file was not stored. _bogusFile stays false, so
                // doCheckIn deletes the revision.
                if (uuidBytes == null) {
                    wtrace.printError("vaultDocUUID is null");
                    MessageStack.pushErrorMessage(MSG_FILE, "Message.VaultStoreFailed",
                            _session, false);
                    return false;
                }

                // An empty file sets _bogusFile, so doCheckIn keeps the revision and the dialog.
                if (fileSize == 0) {
                    _bogusFile = true;
                    MessageStack.pushErrorMessage(MSG_FILE, "Message.ZeroFileLength",
                            new String[] { fileName }, _session, false);
                    wtrace.println("File is of size 0KB.");
                    return false;
                }

                dataObj.setAttrValue("V_last_ci_name", fileName);
                dataObj.setAttrValue("V_last_ci_path", filePath);
                dataObj.setAttrValue("V_last_ci_host", "web_client");
                dataObj.setAttrValue("V_control_code", "1");
                dataObj.setAttrValue("V_IsURL", "FALSE");

                String mime = getMimeType(fileName);
                dataObj.setAttrValue("V_format_type", mime);
                dataObj.setAttrValue("V514_FileSize", String.valueOf(fileSize));

                // In vault mode the stored file's UUID and the chosen vault go with the command,
                // and the control code is "1".
                cmd.addParameter("V_VaultDoc", uuidBytes);
                cmd.addParameter("V_VaultName", getSelectedVaultName());
            }

            // The check-out fields and file date fields are sent blank.
            dataObj.setAttrValue("V_last_co_name", "");
            dataObj.setAttrValue("V_last_co_host", "");
            dataObj.setAttrValue("V_last_co_path", "");
            dataObj.setAttrValue("V505_SubMimeType", "");
            dataObj.setAttrValue("V505_CreationDate", "");
            dataObj.setAttrValue("V505_SubMimeType", "");
            dataObj.setAttrValue("V505_LastModified", "");

            boolean bOK = cmd.execute();
            MessageStack.pushMessages(cmd, _session);
            wtrace.println("doc check-in ok = " + bOK);

            System.out.println("TRACE - server call time" + (System.currentTimeMillis()-start));

            if (!bOK)
                return bOK;

            ENOVIDataObject[] dataObjArray = cmd.getResults();
            wtrace.println("retObjects = " + dataObjArray);
            // Only the first result is used. When its V_type equals the report template extension
            // name, keyword update also runs, and its result becomes the overall result.
            if (dataObjArray != null && dataObjArray.length >= 1) {
                _docFile = dataObjArray[0];

                if (_docFile != null) {
                    // update keywords
                    if (ReportDocUtils.getReportTemplateExtName(getLogonToken()).equals(
                            _docFile.getAttrString("V_type"))) {
                        bOK = ReportDocUtils.updateKeywords(getLogonToken(), _docFile,
                                _uploader.getVaultDocUUID());
                    }
                }
                return bOK;
            }

            // An empty result array counts as failure even after a successful execute.
            wtrace.printError("No results from revision create command");
            return false;
        } catch (Exception e) {
            wtrace.printError(e);
            return false;
        } finally {
            wtrace.endMethod();
        }
    }

    public URL getURL() {
        try {
            // Text without a scheme, such as a bare host name, throws, pushes InvalidURL with the
            // text and yields null. processFrame and checkInDocument treat null as failure.
            return new URL(_url.getText());
        } catch (Exception e) {
            MessageStack.pushErrorMessage(MSG_FILE, "Message.InvalidURL", new String[] { _url
                    .getText() }, _session, false);
        }
        return null;
    }

    protected String getMimeType(String sourcePath) {
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "DocumentCreateController::uploadDone");

        try {
            wtrace.println("Setting FilePrefix to VPM on the System");
            System.setProperty("FilePrefix", "VPM");

            wtrace.println("WASServerRuntime = " + System.getProperty("WASServerRuntime"));

            String ext = null;
            // Takes the text after the last dot: "plan.pdf" gives dotPos 4 and ext "pdf". No dot
            // (-1), a leading dot as in ".profile" (0) and a trailing dot as in "report." all fall
            // back to application/octet-stream.
            int dotPos = sourcePath.lastIndexOf(".");
            if (dotPos <= 0 || dotPos + 1 >= sourcePath.length())
                return "application/octet-stream";

            ext = sourcePath.substring(dotPos + 1);
            wtrace.println("ext = " + ext);
            Class portalRegClass;
            Method method;
            Object mimetypeObj;
            // registry is looked up reflectively
            portalRegClass = Class.forName("com.dassault_systemes.catweb.base.net.registry.PortalRegistry");
            method = portalRegClass.getMethod("getMIMETypesForExtension", String.class);
            mimetypeObj = method.invoke(null, (new Object[] { ext }));
            wtrace.println("mimetypeObj = " + mimetypeObj);
            if (mimetypeObj == null)
                return "application/octet-stream";

            // The returned object's getType is called reflectively; a null type falls back to
            // application/octet-stream.
            Method getType = mimetypeObj.getClass().getMethod("getType");
            String mimetype = (String) getType.invoke(mimetypeObj);
            wtrace.println("mimetype = " + mimetype);
            if (mimetype == null)
                return "application/octet-stream";

            return mimetype;
        } catch (Exception e) {
            wtrace.printError(e);
            return "application/octet-stream";
        } finally {
            wtrace.endMethod();
        }
    }

    /**
     * Sent as V_type when the revision is created. Subclasses override it to choose a document
     * type.
     */
    protected String getDocumentType() {
        return "";
    }

    /**
     * Every URL branch checks this together with the checkbox, so returning false keeps all flows
     * in vault mode.
     */
    protected boolean allowsURL() {
        return true;
    }

    /**
     * Listener callback for the finished upload; check-in then reads the name, path, size and
     * vault UUID from _uploader.
     */
    public void uploadDone() {
        doCheckIn();
    }

    public void onTypeSelected(CATDialog iDialog, CATNotification iNotification, Object iData) {
        System.out.println("AKF : HERE!!");
        WSTrace wtrace = WSTraceMgr.startMethod(TRACE_NAME,
                "GenericCreateController::onTypeSelected");
        try{
            // Only records the selection; _noun, and so the type created, is not changed.
            _selNoun = _typeList.getSelection();
            wtrace.println("_selNoun = " + _selNoun);
        } finally {
            wtrace.endMethod();
        }
    }

    //        getters and setters

    public void setstackNewView(boolean bstackNewView){
        // Lets a caller stop doCheckIn from stacking a new view after success.
        this.bstackNewView = bstackNewView;
    }

    public boolean getBstackNewView(){
        return bstackNewView;
    }

    /**
     * Null before the upload frame is shown and after a cancel.
     */
    public VaultFileUploader getUploader(){
        return _uploader;
    }

    public AttributesView getAttrView(){
        return _attrView;
    }

    public String getSelNoun(){
        return _selNoun;
    }

    /**
     * True while the last check-in failed on an empty uploaded file.
     */
    public boolean getBogusFile(){
        return _bogusFile;
    }
}
