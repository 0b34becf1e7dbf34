// Stand-in for the portal (its application base): a rule that enables or disables a command on an object.
package com.ds.lcajappbase.lcajappbase.rules;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;

public abstract class LCACommandRulePredicate
{
    public abstract boolean evaluate(ENOVIDataObject iObject, PPRRuleContext iRuleContext, PPRObjectContext iObjectContext);
}
