// Stand-in for the portal: a CAT2DViewer widget.
package com.dassault_systemes.catjdialog;

public class CAT2DViewer extends CATDialog
{
    public CAT2DViewer(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }
}
