/*
 * Delete logic for a document revision. It passes the selected object as "iDocUUID" and, unlike
 * the file and iteration variants, sets iType to "DocRevision" before the base class assigns the
 * remaining parameters.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.logic.delete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicIF;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicImpl;

import java.util.Hashtable;

public class DocRevDeleteLogicImpl extends DeleteLogicImpl
{
	public static DeleteLogicIF CreateDeleteLogicIF()
	{
		return new DocRevDeleteLogicImpl();
	}

	protected String getObjCmdParmName()
	{
		return "iDocUUID";
	}
	
	protected boolean assignCmdParameters(CATSession iSession, ENOVIDataObject iSelectedObj, Hashtable iCmdParameters)
	{
		// The revision flag and type are placed on _cmd before the base call, which then fills in
		// the rest of the same command.
		_cmd.setParameter("iFlagstring", "ENOVIA_VPMDocumentRevision");
		_cmd.setParameter("iType", "DocRevision");
		return super.assignCmdParameters(iSession, iSelectedObj, iCmdParameters);
	}
}
