/*
 * Dialog controller that removes the highest-numbered sheet from a TOC folder. When the document
 * changes, it loads the folder from the current document and the folder's related "Sheets" objects
 * into two shared fields. onOK then sorts those sheets by sheet number, takes the last one as the
 * target, and takes the one before it as the new next sheet. It then runs the server command
 * TOCFolderRemoveCmd with these values. onDocumentChanged has to run before onOK, because onOK
 * reads both fields that it fills.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.DataObjectSort;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/*
 * TOCFolderRemoveSheetController dialog controller logic
 */

public class TOCFolderRemoveSheetController extends LCABaseDialogController {
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.TOCFolderRemoveSheetController";
    /**
     * Folder read from the dialog's document. When it is null the dialog is unstacked and nothing
     * more is loaded.
     */
    private ENOVIDataObject _tocFolder;
    /**
     * Sheets related to the folder as returned by getRelatedObjects. onOK sorts this array in
     * place, so its order changes after OK.
     */
    private ENOVIDataObject[] _sheets;
    
    public TOCFolderRemoveSheetController() {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "TOCFolderRemoveSheetController::TOCFolderRemoveSheetController");
        trace.endMethod();
    }

    public void onDocumentChanged(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "TOCFolderRemoveSheetController::onDocumentChanged");
        try {
            // Runs the base creation setup first, so inherited state such as _document is ready
            // before it is read below.
            super.onCreate(iDialog, iNotification, iUserData);

            // get the TOC folder data object from the document
            _tocFolder = getDataObject(_document);
            
            if (_tocFolder == null) {
                unstack();
                trace.printError("Failed to get action");
                return;
            }
            
            _sheets = _tocFolder.getRelatedObjects("Sheets");
            // With no sheets there is nothing to remove, so the dialog is unstacked and the
            // failure is shown at once.
            if (_sheets == null || _sheets.length==0) {
            	unstack();
                pushErrorMessage("Message.NoSheets");
                showStatusMessage("Message.RemoveSheetFailed", false);                
            }                
            
        } finally {
            trace.endMethod();
        }
    }
    
    public void onOK(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "TOCFolderRemoveSheetController::onOK");
        try {
        	//must first sort by sheet number, since sheets are removed as a sequence from last to first.
        	DataObjectSort.sort(_sheets, "V507_SheetNum", true);
        	//set NextSheet to the next to last one
        	String nextSheet=null;
        	// Example: if sorting leaves sheets numbered 1, 2 and 3 in that order, nextSheet is
        	// "2" and sheet 3 is the target. With a single sheet, nextSheet is "0".
        	if (_sheets.length>=2) {
        		nextSheet = _sheets[_sheets.length-2].getAttrString("V507_SheetNum");
        	} else {
        		nextSheet = "0";
        	}
        	trace.println("next sheet = "+nextSheet);
        	ENOVICommand cmd = ENOVCommandFactory.getCommandEngine(getLogonToken());
        	cmd.setCommandName("TOCFolderRemoveCmd");
        	cmd.setObject(_tocFolder.getObjectUUID());
        	cmd.addParameter("nextSheet", nextSheet);
        	cmd.addParameter("targetSheet", _sheets[_sheets.length-1]);  //remove last one as target for removal
        	boolean result = cmd.execute();
        	// The command's messages are pushed to the session before the dialog is unstacked, so
        	// they outlive the dialog.
        	MessageStack.pushMessages(cmd, _session);
        	trace.println("TOCFolderRemoveCmd result = "+result);
        	unstack();
        	if (result) showStatusMessage("Message.RemoveSheetSuccess", true);
        	else showStatusMessage("Message.RemoveSheetFailed", false);
        } finally {
            trace.endMethod();
        }
    }
    
}
