/*
 * Opens the multi-file upload entity dialog without passing any object, so the current selection
 * plays no part.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docmultifileupload;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Opens the Content Multi File Upload dialog.
 */
public class DocCommon extends LCABaseCommand
{
    @Override
    protected void execute(CATSession session)
    {
        stackEntityDialog(session, "ctntMultiFileUploadDialog", null, false);
    }
}
