// Stand-in for the portal: gives the session's logon.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import standin.Portal;

public class LCAJLogonUtils
{
    public static ENOVILogonToken getLogonToken(CATSession iSession)
    {
        return Portal.get().token;
    }
}
