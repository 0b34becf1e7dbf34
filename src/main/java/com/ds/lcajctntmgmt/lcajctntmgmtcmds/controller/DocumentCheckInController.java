package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

/**
 * Reuses the create flow for check-in: the document comes from the UUID parameter and no revision
 * is created.
 */
public class DocumentCheckInController extends DocumentCreateController {
	private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentCheckInController";
	
	public DocumentCheckInController() {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCheckInController::DocumentCheckInController");
		trace.endMethod();
	}
	
	protected void initVaultNames() {
		super.initVaultNames();
		
		// The stored vault name, when present, replaces the selection made by the base
		// initialisation.
		ENOVIDataObject dataObject = getDataObject("UUID");
		String vaultName = dataObject == null ? null : dataObject.getAttrString("ENOVIA_VPMDocFile@V_VaultName");
		if (vaultName != null) {
			_vaultList.setSelection(vaultName);
		}
	}
	
	/*
	 * URLs are allowed only when the AllowsURL parameter is "true"
	 */
	protected boolean allowsURL() {
		// A missing parameter or any value other than "true" in any case yields false.
		return "true".equalsIgnoreCase((String) getParameter("AllowsURL"));
	}
	
	/*
	 * Gets the object from the UUID (as create does not get an object)
	 */
	protected boolean createRevision() {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentCheckInController::createRevision");
		try {
			// get document from UUID
			_docRev = getDataObject("UUID");
			
			// Returning false reports that no document could be loaded from the UUID.
			if (_docRev == null) {
				trace.printError("Failed to get object from uuid: " + _document);
				return false;
			}
		} finally {
			trace.endMethod();
		}
		return true;
	}
	
	/*
	 * Does nothing: no revision is created on check-in
	 */
	protected void deleteRevision() {
	}
	
	protected void doCheckIn() {
		// Set before the base check-in runs so that it uses this noun and stacks no new view.
		_noun = "Document";
		setstackNewView(false);
		super.doCheckIn();
	}
}
