/*
 * Chooses the command a paste runs: when the context's Relation entry is Contents it picks
 * FLDCopyContentCmd, and for any other relation it falls back to the choice made by the inherited
 * paste logic.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.paste;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajappbase.lcajappcmds.controller.logic.paste.PasteLogicImpl;

import java.util.Hashtable;

public class FolderPasteSpecialLogicImpl extends PasteLogicImpl {

	protected String getCmdName(ENOVIDataObject object, Hashtable context) {
	    String commandName = null;
	    
		String relation = (String) context.get("Relation");
		
	    if(relation.equals("Contents"))
		    commandName = "FLDCopyContentCmd";
	    else
	        commandName = super.getCmdName(object, context);
	        
		return commandName;
	}

}
