package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcacreate;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * The Document class creates a dialog box for the document type
 */
public class Document extends LCABaseCommand
{   
        
    /**
     * Method execute
     * @param momSession the active session.
    */   
    public void execute(CATSession momSession)
    {   
        // Call this method to stack the dialog box
        stackEntityDialog(momSession, "ctntDocumentCreate", null, false); // NLS-SKIP
    }
}
