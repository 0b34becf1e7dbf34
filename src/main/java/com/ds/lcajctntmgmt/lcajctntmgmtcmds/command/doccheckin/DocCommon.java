package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccheckin;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;

/**
 * Check a document into the Vault with a new revision.
 *
 * Output:
 *  stack entries;
 *  status message.
 *
 * Input:
 *  st - one or more objects.
 *
 *
 **/
public class DocCommon extends LCABaseCommand {
    
    /**
     * Subclasses may override this. The value reaches the dialog as "AllowsURL=true" or
     * "AllowsURL=false".
     */
    protected boolean urlOption() {
        return true;
    }
    
    

    public void execute(CATSession session) {
     
        // Get the target objects.
        ENOVIDataObject[] objects = getObjects(session);

        if (objects==null || objects.length==0) // not selected
            return;

        // When "preCheckIn" fails, a failure status is shown and no dialog opens.
        if (!DocumentUtilities.preCheck(objects, session, "preCheckIn")) {
            showStatusMessage(session, false);
        return;
        }
        
        // Open the document check in dialog.
        stackSingleObjectDialog(session, "ctntDocumentCheckIn",
                "Type=DocIteration;Noun=DocIteration;AllowsURL="+urlOption(), false);

    }
}
