/*
 * Runs the generic properties command on a selection after adjusting it. For each selected object
 * whose V_type is Report_Template, the document's keywords are refreshed through ReportDocUtils,
 * using the logon token and the document's vault UUID. Any selected container is also swapped in
 * place for its internal data object. The rewritten array then replaces the command's parameter
 * objects before the inherited execute runs, so the generic view works on the unwrapped objects.
 * The trace opened at entry is closed in a finally block on every path, including the early
 * return.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.pprproperties;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicmds.command.pprproperties.Generic;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajappbase.lcajreportservices.utils.ReportDocUtils;

/**
 * Converted Document file properties command
 */
public class DocFormatFile extends Generic {

	private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.Document.View";

	/**
	 * @see com.dassault_systemes.pprnblcabase.command.LCABaseCommand#execute
	 */

	public void execute(CATSession catsession) {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "Document.SetPrimary::execute");
		
		try {
			ENOVIDataObject[] pselectedObjs = getObjects(catsession);
			
			// A null or empty selection returns before the inherited execute, so nothing is shown.
			if (null == pselectedObjs || (0 == pselectedObjs.length)) {
				trace.println("No objects");
				return;
			}
			for (int i = 0; i < pselectedObjs.length; i++) {
				ENOVIDataObject pselected = pselectedObjs[i];
				// A null entry gives a null type, which skips the keyword step, and it also fails
				// the container test below, so it stays null in the array.
				String dataType = (null == pselected) ? null : pselected.getAttrString("V_type");
	
				// If the type of portal object is "Report_Template" then update Keywords attribute value
				if (null != dataType && dataType.equals("Report_Template")) {
					// get ENOVIDocument from data object
					Object intf = pselected.getInterface();
					if (null != intf && intf instanceof ENOVIDocument) {
						String vaultDocUUID = ((ENOVIDocument) intf).getVaultDocUUID();
						ReportDocUtils.updateKeywords(getLogonToken(catsession), pselected, vaultDocUUID);
					}
				}
	
				// Replace container with its underlying data object
				if (pselected instanceof ENOVIDataObjectContainer) {
					ENOVIDataObjectContainer docContainer = (ENOVIDataObjectContainer) pselected;
					pselectedObjs[i] = docContainer.getInternalDataObject();
				}
			}
			// This must follow the loop so that the parameters hold the unwrapped objects when
			// super.execute reads them.
			LCABaseCommand.replaceParmObjects(_parms, pselectedObjs);
			super.execute(catsession);
		} finally {
			trace.endMethod();
		}
	}
}
