// Stand-in for the portal: a CATWebPartFrame widget.
package com.dassault_systemes.catjdialog;

public class CATWebPartFrame extends CATDialog
{
    public CATWebPartFrame(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }
}
