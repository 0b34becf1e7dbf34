// Stand-in for the portal: a CATFrame widget.
package com.dassault_systemes.catjdialog;

public class CATFrame extends CATDialog
{
    public CATFrame(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setConstraints(CATDialog iChild, GC iConstraints)
    {
    }

    public void setDefaultButton(CATDialog iButton)
    {
    }
}
