/*
 * Rule predicate that is true for a null object or for a non-latest document whose status is
 * anything but Approved. A latest document, a non-latest Approved one, or any exception gives
 * false.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

public class DocIsNotPrefIterANDNotFinal extends LCACommandRulePredicate {

	private static final String TRACE_NAME = "LCAJCtntmgmt.LCAJCtntmgmtCmds.DocPreferredIter";

	public boolean evaluate(ENOVIDataObject dataObject, PPRRuleContext ruleContext, PPRObjectContext objectContext) {

		boolean status = false;
		WSTrace clWSTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocPreferredIter::evaluate");

		try {
			if (dataObject == null) 
			{
				return true;
			}

			String strLatest = dataObject.getAttrString("V505_IsLatest");

			// Exact, case-sensitive match: only TRUE marks the latest version.
			if (strLatest.equals("TRUE")) 
			{
				return false;
			}

			String docStatus = dataObject.getAdHocAttrString("V_status");


			if (!docStatus.equals("Approved"))
			{
				return true;
			}

		} 
		catch (Exception e) 
		{
			clWSTrace.printError(e);
			return status;
		} 
		finally 
		{
			clWSTrace.endMethod();
		}
		// Reached only for a non-latest Approved document, where status is still false.
		return status;
	}
}
