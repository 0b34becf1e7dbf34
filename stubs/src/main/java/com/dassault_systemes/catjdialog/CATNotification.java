// Stand-in for the portal: a notification sent to dialogs and listeners.
package com.dassault_systemes.catjdialog;

public class CATNotification
{
    public String toString()
    {
        return getClass().getSimpleName();
    }
}
