/*
 * Delete logic for a document iteration. It passes the selected object as "iDocUUID" and marks the
 * command with the iteration flag string and the type "Document" before the base class adds the
 * rest.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.logic.delete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicIF;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicImpl;

import java.util.Hashtable;

public class DocIterDeleteLogicImpl extends DeleteLogicImpl
{
	public static DeleteLogicIF CreateDeleteLogicIF()
	{
		return new DocIterDeleteLogicImpl();
	}

	protected String getObjCmdParmName()
	{
		return "iDocUUID";
	}

	protected boolean assignCmdParameters(CATSession iSession, ENOVIDataObject iSelectedObj, Hashtable iCmdParameters)
	{
		// These values are set first, so the base assignCmdParameters builds on a command that
		// already carries them.
		_cmd.setParameter("iFlagstring", "ENOVIA_VPMDocumentIteration");
		_cmd.setParameter("iType", "Document");
		return super.assignCmdParameters(iSession, iSelectedObj, iCmdParameters);
	}

}
