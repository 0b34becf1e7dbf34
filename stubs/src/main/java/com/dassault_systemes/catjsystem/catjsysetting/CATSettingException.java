// Stand-in for the portal: the error raised when user settings can't be read or written.
package com.dassault_systemes.catjsystem.catjsysetting;

public class CATSettingException extends Exception
{
    public CATSettingException(String message)
    {
        super(message);
    }
}
