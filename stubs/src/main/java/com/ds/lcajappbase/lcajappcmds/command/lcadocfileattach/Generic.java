// Stand-in for the portal (its application base): the generic attach; opens the attach dialog on the selected object.
package com.ds.lcajappbase.lcajappcmds.command.lcadocfileattach;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Generic extends LCABaseCommand
{
    public String getAttachRelation()
    {
        return "Files";
    }

    public void execute(CATSession iSession)
    {
        stackSingleObjectDialog(iSession, "lcaAttach", "Relation=" + getAttachRelation(), false);
    }
}
