// Stand-in for the portal: a method trace; only errors are printed (to standard error).
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace
{
    private final String _method;

    public WSTrace(String iMethod)
    {
        _method = iMethod;
    }

    public void println(String iText)
    {
    }

    public void printError(String iText)
    {
        System.err.println("trace " + _method + ": " + iText);
    }

    public void printError(Throwable iError)
    {
        printError(String.valueOf(iError));
    }

    public void endMethod()
    {
    }
}
