// Stand-in for the portal: a widget with its own message file that the portal activates when shown.
package com.dassault_systemes.PPRNBregistry.dialog;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATUserDialog;

public class PPRWidgetDialog extends CATUserDialog
{
    public PPRWidgetDialog()
    {
    }

    public PPRWidgetDialog(CATDialog iParent, String iName, String iMsgFile)
    {
        super(iParent, iName, iMsgFile);
    }

    public void activate()
    {
    }
}
