// Stand-in for the portal: the toolbar model of an access widget (a command _AD_N per supported action N).
package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access;

import com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import java.util.Vector;
import standin.Portal;

public class PPRAccessControllerToolbarModel
{
    private final PPRAccessWidgetIF _widget;

    public PPRAccessControllerToolbarModel(CATDialog iToolbar, String iName, PPRAccessWidgetIF iWidget)
    {
        _widget = iWidget;
    }

    public PPRAccessWidgetIF getAccessWidget()
    {
        return _widget;
    }

    public Vector<String> getCommands()
    {
        Vector<String> commands = new Vector<>();
        ActionDescription[] actions = _widget == null ? null : _widget.getAccessSupportedActions();
        for (int i = 0; actions != null && i < actions.length; i++)
            commands.add("_AD_" + i);
        return commands;
    }

    public void fireCommand(CATDialog iSource, String iCommand)
    {
        Portal.get().print("toolbar command " + iCommand);
    }
}
