// Stand-in for the portal (its application base): the generic paste; opens the portal's paste dialog on the clipboard.
package com.ds.lcajappbase.lcajappcmds.command.lcapaste;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajappbase.lcajappcmds.controller.logic.paste.PasteLogicImpl;
import standin.Portal;

/**
 * Stacks the dialog with only the first selected UUID and hands the paste logic over in the
 * session's "PasteLogic" property.
 */
public class Generic extends LCABaseCommand
{
    public void execute(CATSession iSession)
    {
        invokeApplicationDialog(iSession, "lcaPaste", null);
    }

    protected void invokeApplicationDialog(CATSession iSession, String iDialogName, String iParameters)
    {
        invokeApplicationDialog(iSession, iDialogName, iParameters, null);
    }

    protected void invokeApplicationDialog(CATSession iSession, String iDialogName, String iParameters, PasteLogicImpl iLogic)
    {
        iSession.setVolatileProperty("PasteLogic", iLogic == null ? new PasteLogicImpl() : iLogic);
        Portal.get().stack(iDialogName, "PasteLogic" + (iParameters == null ? "" : ";" + iParameters), getUUIDs(iSession)[0]);
    }
}
