// Stand-in for the portal: a CATTabPage widget.
package com.dassault_systemes.catjdialog;

public class CATTabPage extends CATDialog
{
    public CATTabPage(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }
}
