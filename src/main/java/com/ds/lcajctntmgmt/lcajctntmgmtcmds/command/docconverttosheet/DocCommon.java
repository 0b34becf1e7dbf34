/*
 * Opens the ctntDocumentConvertToMltSheet dialog on the single selected object, with a null
 * parameter string and false as the final flag, without any pre-check or server command of its
 * own.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docconverttosheet;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class DocCommon extends LCABaseCommand {

    private static final String TRACE_NAME
            = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocCommon.ConvertToSheet";

    public void execute(CATSession session) {

        // Open the convert to multi-sheet dialog.
        stackSingleObjectDialog(session, "ctntDocumentConvertToMltSheet", null, false);
    }
}
