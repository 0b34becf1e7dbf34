// Stand-in for the portal: gives the portal servlet's URI.
package com.dassault_systemes.catjsystem;

public class CATServletManager
{
    public static String getURI(CATSession iSession, String iPath)
    {
        return "/portal/" + iPath;
    }
}
