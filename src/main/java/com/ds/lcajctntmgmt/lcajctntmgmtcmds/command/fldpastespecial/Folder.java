package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.fldpastespecial;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.ds.lcajappbase.lcajappbase.utils.LCAClipboardUtils;
import com.ds.lcajappbase.lcajappcmds.command.lcapaste.Generic;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller.paste.FolderPasteSpecialLogicImpl;

import java.util.Vector;

public class Folder extends Generic
{
    /**
     * The invokeApplicationDialog stacks the Stack Dialog onto the MOM system
     * @param momSession  the active MOM session
     *
     * @param iDialogName  a String containing the name of the dialog to get from the XML file
     * @param iParameters  a String containing the dialog parameters in standard MX format
     */
    protected void invokeApplicationDialog(CATSession momSession, String iDialogName, String iParameters)
    {
        // Override the invokeApplicationDialog method to pass in our 
        // FolderPasteSpecialLogic implementation instead of default one.
        Vector lVector = LCAClipboardUtils.getPasteObjects(momSession);
        
        // Only the first clipboard entry decides the branch. The size check keeps elementAt(0)
        // from failing on an empty clipboard, and the cast expects PortalUID entries.
        if (lVector.size() > 0 && 
            ENOVWebType.getWebType( ((PortalUID)lVector.elementAt(0)).getType()).isA("Simulation"))
        {                        
            PortalUID lPortalUID = (PortalUID)lVector.elementAt(0);
            // The result looks like "SIM_UUID=<simulation id>;FLD_UUID=<folder UUID>", and only
            // the first UUID from getUUIDs is used.
            StringBuffer lParams = new StringBuffer();
            lParams.append("SIM_UUID"); // NLS-SKIP
            lParams.append("=");
            lParams.append(lPortalUID.getID());
            lParams.append(";"); // NLS-SKIP
            lParams.append("FLD_UUID"); // NLS-SKIP
            lParams.append("=");
            lParams.append(this.getUUIDs(momSession)[0]);

            stackSingleObjectDialog(momSession, "simulationCreateSpecial", lParams.toString()); // NLS-SKIP

            // For a simulation, the paste-special dialog is never stacked.
            return;
        }

        // Any other clipboard content goes to the requested dialog with the folder paste-special
        // logic.
        invokeApplicationDialog(momSession, iDialogName, iParameters, 
            new FolderPasteSpecialLogicImpl());
    }
}
