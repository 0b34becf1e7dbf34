/*
 * Delete logic for folders. It passes the selected object as "iFolderUUID". Before the base class
 * assigns the command parameters, it replaces each parameter object's UUID with the UUID of that
 * object's master version.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.logic.delete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIMasterVersionObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicIF;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicImpl;

import java.util.Hashtable;

public class FolderDeleteLogicImpl extends DeleteLogicImpl
{
	public static DeleteLogicIF CreateDeleteLogicIF()
	{
		return new FolderDeleteLogicImpl();
	}

	protected boolean assignCmdParameters(CATSession iSession, ENOVIDataObject iSelectedObj, Hashtable iCmdParameters)
	{
		//replace all the objects in the parameters with their master version
		ENOVIDataObject[] parmObjs = LCABaseCommand.getParmObjects(iSession, iCmdParameters);
		// Each position matches the parameter object at the same index. An entry stays null when
		// that object offers no master-version interface.
		String[] masterParmUUIDs = new String[parmObjs.length];
		//iterate the objects passed as parameters and get their masters
		for(int idx=0; idx<parmObjs.length; idx++){
			ENOVIMasterVersionObject masterVersion = (ENOVIMasterVersionObject)parmObjs[idx].getInterface(ENOVIMasterVersionObject.class);
			if(masterVersion!= null)
				masterParmUUIDs[idx]=masterVersion.getMasterUUID(parmObjs[idx]);
		}
		// The replacement happens before the base call, so the base class sees the master UUIDs
		// rather than the original ones.
		LCABaseCommand.replaceParmUUIDs(iCmdParameters, masterParmUUIDs);
		//now call base command
		return super.assignCmdParameters(iSession, iSelectedObj, iCmdParameters);
	}

	protected String getObjCmdParmName()
	{
		return "iFolderUUID";
	}

}
