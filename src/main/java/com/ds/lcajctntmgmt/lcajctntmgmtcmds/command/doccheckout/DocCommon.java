/*
 * Checks out the selected documents. After a "preCheckOut" validation it runs DocumentCheckOutCmd
 * and reports its messages and status. On success it stores the returned document and its URL in
 * the session under "doc" and "url", which are the two properties named when the download dialog
 * is stacked. The dialog opens only for documents whose V_IsURL attribute is absent or "false".
 * The first returned object, if any, then raises an object-updated notification, even when no URL
 * was obtained.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.doccheckout;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Check out a document from the Vault.
 *
 * Output:
 *  stack entries;
 *  document object in session ("doc");
 *  URL string in session ("url");
 *  status message.
 *
 * Input:
 *  st - one or more objects.
 *
 *
 **/
public class DocCommon extends LCABaseCommand {
    
    
    private static final String TRACE_NAME
            = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocCommon.CheckOut";
    
     /**
      * Passed as the force-download flag to getDocumentURLString; overriding this method in a
      * subclass is how that flag is changed for the check-out URL.
      */
     protected boolean forceDownload() {
        return true;
    }
    
    
    public void execute(CATSession session)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocCommon.CheckOut::execute");
        
        try {
            // Get the from objects.
            ENOVIDataObject[] objects = getObjects(session);
            
            if ((objects == null) || (objects.length == 0)) {
                trace.println("No objects");
                return;
            }
            // A failed pre-check shows a failure status and stops before any server command is
            // created.
            if (!DocumentUtilities.preCheck(objects, session, "preCheckOut")) {
                showStatusMessage(session, false);
                return;
            }
            
            // Execute the document check out command.
            ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("DocumentCheckOutCmd", getLogonToken(session));
            cmd.setParameter("objects", objects);
            
            boolean okay = cmd.execute();
            
            MessageStack.pushMessages(cmd, session);
            
            trace.println("DocumentCheckOutCmd result = " + okay);
            
            showStatusMessage(session, okay);
            
            if (okay) {
               

                // Gets object returned.
                ENOVIDataObject checkedOutDoc = cmd.getObjectResult("object");
                
                // Gets URL string for the requested object returned.
                String urlString = DocumentUtilities.getDocumentURLString(session, checkedOutDoc, forceDownload());
                
                // Without a URL, nothing is stored in the session and no download dialog opens,
                // although the check out itself has already succeeded.
                if (null == urlString) {
                    trace.printError("Failed to get url for document");
                } else {
                    // Hold a reference to the object and the URL in the session.
                    session.setProperty("doc", checkedOutDoc);
                    session.setProperty("url", urlString);
                    
                    Object v_isUrl = checkedOutDoc.getAttrValue("ENOVIA_VPMDocumentIterationFormat@V_IsURL");
                    
                    // A null attribute is treated like "false", so documents lacking it still get
                    // the download dialog. Case is ignored, so "FALSE" also matches.
                    if (null == v_isUrl || v_isUrl.toString().equalsIgnoreCase("false")) {
                        
                        stackDialog(session, "ctntDocumentDownloadDlg", "doc;url", true);
                    }
                }
                
                // Notify the object updated.
                objects = cmd.getObjectResults("objects");
                if ((objects != null) && (objects.length > 0)) {
                    raiseObjectUpdatedNotification(session, objects[0]);
                }
            }
            
            
            
            
        } finally {
            trace.endMethod();
        }
    }
}
