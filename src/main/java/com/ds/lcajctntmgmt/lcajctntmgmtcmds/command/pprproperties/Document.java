/*
 * Runs the generic properties command on the documents' portal UIDs. Each UID is replaced by the
 * one held in the document's last CI name attribute when that value is in UID format. The adjusted
 * array is then stored in the command parameters before the inherited execute runs.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.pprproperties;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicmds.command.pprproperties.Generic;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Base document properties command
 */
public class Document extends Generic {

	/**
	 * @see com.dassault_systemes.pprnblcabase.command.LCABaseCommand#execute
	 */
	public void execute(CATSession catsession) {
		PortalUID[] portalUIDs = getPortalUIDs(catsession);
		// Replace the portal UIDs with the ones stored in the last CI name, when present
		ENOVIDataObject[] dataObjs = getObjects(catsession);
		for (int i = 0; (null != dataObjs && i < dataObjs.length); i++) {
			String lastCiName = dataObjs[i].getAttrString("ENOVIA_VPMDocFile@V_last_ci_name");
			if (null != lastCiName) {
				String propValue = lastCiName;
				if (propValue.startsWith("PortalUID://")) {
					propValue = propValue.substring(12);
					if (!propValue.startsWith("UID/")) {
						propValue = "UID/" + propValue;
					}
				}
				
				if (PortalUID.isUIDFormat(propValue)) {
					portalUIDs[i] = PortalUIDServices.convertToUID(propValue);
				}
			}
		}
		LCABaseCommand.replaceParmPortalUIDs(_parms, portalUIDs);

		super.execute(catsession);
	}
}
