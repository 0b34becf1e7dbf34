/*
 * Decides whether the create-format command is enabled for a document. A null object enables it.
 * Otherwise it is enabled only for the latest version that is neither a URL nor external and whose
 * last check-in host does not start with SERVER. Any exception is logged and yields false.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

public class DocEnableCreateFormat extends LCACommandRulePredicate {
	  
	private static final String TRACE_NAME = "LCAJCtntmgmt.LCAJCtntmgmtCmds.DocCreateFormat";

	public boolean evaluate(ENOVIDataObject dataObject, PPRRuleContext ruleContext, PPRObjectContext objectContext) {
		boolean status = false;
		WSTrace clWSTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocEnableCreateFormat::evaluate");
						
 		try {		 
			String isURL = null;
			
		 	if(dataObject == null) {
				status = true ;
		 	} 
 		 	else {				
 			 	String strLatest  = dataObject.getAttrString("V505_IsLatest");
 			 	isURL = dataObject.getAdHocAttrString("V_IsURL");
 			 	String isExternal = dataObject.getAdHocAttrString("V_IsExternal");
 			 	String lastCiHost = dataObject.getAdHocAttrString("V_last_ci_host");
 			 	 
					// Only the exact uppercase TRUE counts here, while the URL and external flags
					// below are compared ignoring case.
					if(strLatest.equals("TRUE")) {
						if(isURL.equalsIgnoreCase("TRUE")) {
							status = false;
							return status;
						}
						if (isExternal.equalsIgnoreCase("TRUE")) {
							status = false;
							return status;
					    }
						// Example: a latest, non-URL, non-external document with host SERVER01 is
						// disabled, while one with host PC01 is enabled.
						if (!(lastCiHost.startsWith("SERVER"))) {					
							status = true;
						    return status; 
						}
						else {
								status = false;
								return status;			    			
						}		 		 			 	 						 		 		 
					}
					else {
						status = false;
						return status;
					}
 			  
 		 		 } 		 		 	 		 		 	 		 		 	 		 	
 		} catch(Exception e) {
 			  clWSTrace.printError(e);
 			  return status;
 		} finally {
 			  clWSTrace.endMethod();
 		}
 
    
 		return status;
	}
}
