// Stand-in for the portal: the messages shown to the user after an action.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import java.text.MessageFormat;
import standin.Portal;
import standin.ServerCommand;

public class MessageStack
{
    /** Moves a server command's messages onto the stack. */
    public static void pushMessages(ENOVIClientCommand iCommand, CATSession iSession)
    {
        for (String text : ((ServerCommand) iCommand).messages)
            Portal.get().message("error", text);
    }

    public static void pushMessages(ENOVICommand iCommand, CATSession iSession)
    {
        pushMessages((ENOVIClientCommand) iCommand, iSession);
    }

    private static void push(String iLevel, String iFile, String iKey, String[] iArgs, CATSession iSession)
    {
        String text = JdgResourceManager.getStringValue(iSession, iFile, iKey, iFile + ":" + iKey);
        Portal.get().message(iLevel, iArgs == null ? text : MessageFormat.format(text, (Object[]) iArgs));
    }

    public static void pushErrorMessage(String iFile, String iKey, CATSession iSession)
    {
        push("error", iFile, iKey, null, iSession);
    }

    public static void pushErrorMessage(String iFile, String iKey, String[] iArgs, CATSession iSession)
    {
        push("error", iFile, iKey, iArgs, iSession);
    }

    public static void pushErrorMessage(String iFile, String iKey, CATSession iSession, boolean iNLS)
    {
        push("error", iFile, iKey, null, iSession);
    }

    public static void pushErrorMessage(String iFile, String iKey, String[] iArgs, CATSession iSession, boolean iNLS)
    {
        push("error", iFile, iKey, iArgs, iSession);
    }

    public static void pushInfoMessage(String iFile, String iKey, CATSession iSession, boolean iNLS)
    {
        push("info", iFile, iKey, null, iSession);
    }

    public static void pushInfoMessage(String iFile, String iKey, String[] iArgs, CATSession iSession, boolean iNLS)
    {
        push("info", iFile, iKey, iArgs, iSession);
    }

    public static void clearStack(CATSession iSession)
    {
        Portal.get().messages.clear();
    }
}
