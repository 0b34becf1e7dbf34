// Stand-in for the portal: the toolbar model of an access widget.
package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access;

import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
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

    public void fireCommand(CATDialog iSource, String iCommand)
    {
        Portal.get().print("toolbar command " + iCommand);
    }
}
