/*
 * Decides whether download is enabled for a document. A null object enables it. Otherwise download
 * is disabled when the revision's checked-in flag is false or the format's URL flag is true, with
 * both compared ignoring case. In every other case it is enabled.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

public class DocEnableDownload extends LCACommandRulePredicate {

	private static final String TRACE_NAME = "LCAJCtntmgmt.LCAJCtntmgmtCmds.DocEnableDownload";

	public boolean evaluate(ENOVIDataObject dataObject, PPRRuleContext ruleContext, PPRObjectContext objectContext) {
		boolean status = false;
		WSTrace clWSTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocEnableDownload::evaluate");
		try {	
			if(dataObject != null) {
				String objType = dataObject.getObjectType();
				clWSTrace.println("objType = "+objType);

	 			String isCheckedIn  = dataObject.getAttrString("ENOVIA_VPMDocumentRevision@V_IsCheckedIn");
	 			// A null checked-in value does not block download; only an explicit false does.
	 			if( (isCheckedIn != null) && (isCheckedIn.equalsIgnoreCase("false")) ) return false;
	 			
	 			String isURL = dataObject.getAttrString("ENOVIA_VPMDocumentIterationFormat@V_IsURL");
	 			if( (isURL != null) && (isURL.equalsIgnoreCase("true")) ) return false;

   				status = true;
   				
 			} else {
 			  	status = true;
 			}						
 		} catch(Exception e) {
 			  clWSTrace.printError(e);
 			  // Returns false, because status is still false whenever an exception escapes the
 			  // checks above; the finally block still closes the trace.
 			  return status;
 		} finally {
 			  clWSTrace.endMethod();
 		}
 		return status;
	}
}
