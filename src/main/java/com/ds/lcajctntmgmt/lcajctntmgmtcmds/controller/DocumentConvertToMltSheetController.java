/*
 * Converts a document into a multi-sheet document from a dialog. onCreate initialises the
 * controller before the inherited creation runs. onOK runs DocumentConvertToMltSheetCmd on the
 * data object found for _document, with sheet number 1 and the description typed in
 * _sheetDescTxtFld. The message stack is cleared before the call and refilled with the command's
 * messages afterwards. On success the dialog is unstacked and the first object from oResults is
 * opened in lcaIDCardOpen; on failure a status message is shown and only the dialog is unstacked.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class DocumentConvertToMltSheetController extends LCABaseDialogController {
    public CATTextField _sheetNumTxtFld;
    /**
     * Its text is sent as the sheet description in onOK.
     */
    public CATTextField _sheetDescTxtFld;
    
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentConvertToMltSheetController";

    /**
     * Constructor
     */
    public DocumentConvertToMltSheetController() {
        final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentConvertToMltSheetController::DocumentConvertToMltSheetController");
        trace.endMethod();
    }

    /**
     *
     * {@inheritDoc}
     */
    public void onCreate(CATDialog dialog, CATNotification nodeNotification, Object data) {
        final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCreateFormatController::onCreate");
        try {
        	// init receives the same arguments before the inherited onCreate, and both run inside
        	// the try so the trace closes even if either throws.
        	init(dialog, nodeNotification, data);
	        super.onCreate(dialog, nodeNotification, data);
        } finally {
        	trace.endMethod();
        }
    }

    /**
     * Converts the document to a multi-sheet document
     *
     * @param dialog
     * @param nodeNotification
     * @param data
     */
    public void onOK(CATDialog dialog, CATNotification nodeNotification, Object data) {
        final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentConvertToMltSheetController.onOK");
        try {
            ENOVIDataObject dataObj = getDataObject(_document);
            if (null == dataObj) {
                trace.println("No objects");
                return;
            }

            boolean success = true;

            // Execute the command
            ENOVIClientCommand command = ENOVCommandFactory.createClientCommand("DocumentConvertToMltSheetCmd", getLogonToken());
            command.setParameter("iDocUUID",dataObj);
            command.setParameter("iSheetNum","1");
            command.setParameter("iSheetDesc",_sheetDescTxtFld.getText());
            // Clearing first means the stack afterwards holds only this command's messages.
            MessageStack.clearStack(_session);
            success = command.execute();

            // Show messages returned by the command
            MessageStack.pushMessages(command,_session);
            trace.println("DocumentConvertToMltSheetCmd result = " + success);

            // Set pendObj to the object returned from the command
            ENOVIDataObject pendObj = null;
            if (success) {
	            ENOVIDataObject[] retObjects = command.getObjectResults("oResults");
	            trace.println("retObjects = " + retObjects);

	            // A successful call that returns no object leaves the dialog stacked and opens
	            // nothing, because the method returns here.
	            if ((null == retObjects) || (retObjects.length < 1)) {
	                trace.printError("No results from DocumentConvertToMltSheetCmd command");
	                return;
	            }
	            pendObj = retObjects[0];
	            // The conversion dialog and the controller are both unstacked before the ID card
	            // view is stacked for the new object.
	            LCAJDialogUtils.unstack(_dialog);
	        	unstack();
	        	LCAJDialogUtils.stack(_dialog, "lcaIDCardOpen", pendObj.getObjectUUID());
            }
            else {
            	showStatusMessage(false);
	        	LCAJDialogUtils.unstack(_dialog);
            }
        }
        finally {
            trace.endMethod();
        }
    }

    /**
     *
     * {@inheritDoc}
     */
    public void onCancel(CATDialog dialog, CATNotification nodeNotification, Object data) {
        // This only delegates to the inherited cancel handling.
        super.onCancel(dialog, nodeNotification, data);
    }
}
