// Stand-in for the portal: a 3D viewer widget; it only records the files it is asked to open.
package com.dassault_systemes.catjdialog;

public class CAT3DViewer extends CATDialog
{
    private String _opened;

    public CAT3DViewer(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void openInNew3DViewer(String[] iURLs)
    {
        _opened = String.join(",", iURLs);
    }

    public String describe()
    {
        return super.describe() + (_opened != null ? " opened=" + _opened : "");
    }
}
