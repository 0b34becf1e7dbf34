/*
 * Table model for search results whose first column is shown as links. Clicking a link in this
 * table converts the clicked row's key into a portal UID, stores it on the session as a volatile
 * property and stacks a document command that opens on its preview tab.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.model;

import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjdialog.CATCellActionNotification;
import com.dassault_systemes.catjdialog.CATCellSelection;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDocumentManager;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;

public class CtntMgmtSearchResultTableModel extends ENOVDataPPRTableModel {
	
	private static final String TRACE_NAME = "LCAJCtntMgmt.LCACtntMgmtCmds.CtntMgmtSearchResultTableModel";
		
	public CtntMgmtSearchResultTableModel(CATTable table, String strClassName, ENOVIDataObject[] objects, ENOVILogonToken authenticationToken) {
	    super(table, strClassName, objects, authenticationToken);
	    setFirstColLink(true);
	}

	public void onCellActionLinkClicked(CATDialog source, CATNotification params, Object client)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "CtntMgmtSearchResultTableModel::onCellActionLinkClicked");
		try
		{	 
			CATTable tableSource = (CATTable) source;
		  // Reacts only to cell-action notifications from a table whose key model is this
		  // instance; other tables sharing the listener, and other notification kinds, are
		  // ignored.
		  if(tableSource.getKeyModel() == this && params != null && params instanceof CATCellActionNotification)
		  {
			CATCellSelection selection =((CATCellActionNotification)params).getSelection();
		  	CATDocumentManager catdocumentManager = CATDocumentManager.getDocumentManager(tableSource);
		  	// The stacked command's argument string names PortalUID, so the property is set before
		  	// stack is called.
		  	tableSource.getSession().setVolatileProperty("PortalUID", PortalUIDServices.convertToUID(selection._key));
		  	catdocumentManager.stack("lcaIDCardOpen", "PortalUID;Tab=ctntDocumentPreview");		   		  
			tableSource.setSelection(null); 
		  }	
		}
		finally
		{
		  // Runs even when a cast or the UID conversion throws, so every startMethod is matched by
		  // an endMethod.
		  trace.endMethod();
		}
	} 	    
}
