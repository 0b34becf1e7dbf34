// Stand-in for the portal: a widget with its own controller code and message file.
package com.dassault_systemes.catjdialog;

public class CATUserDialog extends CATDialog
{
    public CATUserDialog()
    {
    }

    public CATUserDialog(CATDialog iParent, String iName, String iMsgFile)
    {
        super(iParent, iName);
        _msgFile = iMsgFile;
    }
}
