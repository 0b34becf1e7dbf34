package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.fldpastenew;

import com.dassault_systemes.catjsystem.CATSession;
import com.ds.lcajappbase.lcajappcmds.command.lcapaste.Generic;

public class Folder extends Generic
{  
    /**
     * iDialogName is ignored. This calls the four-argument overload, so it does not call itself
     * again.
     */
    protected void invokeApplicationDialog(CATSession momSession, String iDialogName, String iParameters)
    {
        // Override the invokeApplicationDialog method to always stack the
        // ctntFolderPasteNew dialog, without a paste logic implementation.
        invokeApplicationDialog(momSession, "ctntFolderPasteNew", iParameters, null); // NLS-SKIP
    }
}
