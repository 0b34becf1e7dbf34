// Stand-in for the portal: sends notifications to the session's listeners.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;
import standin.Portal;

public class CATHookup
{
    public static CATHookup getHookup(CATSession iSession)
    {
        return new CATHookup();
    }

    public void sendNotification(CATNotification iNotification)
    {
        Portal.get().notification(iNotification.toString());
    }
}
