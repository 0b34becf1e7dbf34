// Stand-in for the portal: the context a command rule is evaluated in.
package com.dassault_systemes.pprnblcabase.pprcommand;

public class PPRRuleContext
{
}
