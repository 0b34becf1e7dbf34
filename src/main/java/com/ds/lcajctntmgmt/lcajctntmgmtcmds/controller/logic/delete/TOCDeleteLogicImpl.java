/*
 * Delete logic for a TOC. It only sets "iTOCUUID" as the parameter that carries the selected
 * object, and leaves all other behaviour to the base class.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.logic.delete;

import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicIF;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicImpl;

public class TOCDeleteLogicImpl extends DeleteLogicImpl
{
	public static DeleteLogicIF CreateDeleteLogicIF()
	{
		return new TOCDeleteLogicImpl();
	}

	protected String getObjCmdParmName()
	{
		return "iTOCUUID";
	}

}
