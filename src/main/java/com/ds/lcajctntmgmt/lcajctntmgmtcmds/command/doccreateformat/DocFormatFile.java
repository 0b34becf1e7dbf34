/*
 * Opens the same create-format dialog as DocCommon but adds an "AllowsURL=true" parameter, built
 * from urlOption so that a subclass can change the value.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccreateformat;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class DocFormatFile extends LCABaseCommand {

   
    protected boolean urlOption() {
        return true;
    }

    public void execute(CATSession session) {
        // Execute the create file format dialog.
        stackSingleObjectDialog(session, "ctntDocumentCreateFormat", "AllowsURL="+urlOption(), false);
    }
}
