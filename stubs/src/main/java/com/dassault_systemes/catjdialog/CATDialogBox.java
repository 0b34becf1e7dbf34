// Stand-in for the portal: the box of a stacked dialog.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

public class CATDialogBox extends CATDialog
{
    private String _okTitle;

    public CATDialogBox(CATSession iSession, String iName)
    {
        _session = iSession;
        _name = iName;
        _msgFile = iName;
    }

    public String getOKTitle()
    {
        return _okTitle != null ? _okTitle : getNLS("OKTitle", "OK");
    }

    public void setOKTitle(String iTitle)
    {
        _okTitle = iTitle;
    }

    public String describe()
    {
        return super.describe() + " ok=\"" + getOKTitle() + "\"";
    }
}
