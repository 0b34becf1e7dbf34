/*
 * Stacks the ctntTOCFolderRemoveSheet dialog for a single selected object; this command does no
 * other work.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.tocremovesheet;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class TOCFolder extends LCABaseCommand {
    public void execute(CATSession session) {
        stackSingleObjectDialog(session, "ctntTOCFolderRemoveSheet", false);
    }
}
