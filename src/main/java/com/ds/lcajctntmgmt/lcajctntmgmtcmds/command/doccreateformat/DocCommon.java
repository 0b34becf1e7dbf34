/*
 * Opens the ctntDocumentCreateFormat dialog on the single selected object with no extra
 * parameters; DocRevision in this package extends it.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccreateformat;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class DocCommon extends LCABaseCommand {
 
    public void execute(CATSession session) {

        // Execute the create file format dialog.
        stackSingleObjectDialog(session, "ctntDocumentCreateFormat", null, false);
    }
}
