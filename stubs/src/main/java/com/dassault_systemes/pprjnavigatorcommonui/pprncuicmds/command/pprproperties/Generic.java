// Stand-in for the portal: its properties command; opens the properties dialog on the selection.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuicmds.command.pprproperties;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Generic extends LCABaseCommand
{
    public void execute(CATSession iSession)
    {
        stackDialog(iSession, "lcaProperties", String.join(";", getUUIDs(iSession)), false);
    }
}
