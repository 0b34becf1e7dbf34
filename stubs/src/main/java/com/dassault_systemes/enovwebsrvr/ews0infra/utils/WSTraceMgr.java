// Stand-in for the portal: starts method traces.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr
{
    public static WSTrace startMethod(String iTraceName, String iMethod)
    {
        return new WSTrace(iMethod);
    }

    public static void printError(Throwable iError)
    {
        System.err.println("trace: " + iError);
    }
}
