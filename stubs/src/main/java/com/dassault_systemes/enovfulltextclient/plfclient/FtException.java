// Stand-in for the portal: the error raised by the full-text client.
package com.dassault_systemes.enovfulltextclient.plfclient;

public class FtException extends Exception
{
    public FtException(String iMessage)
    {
        super(iMessage);
    }
}
