// Stand-in for the portal: a label widget.
package com.dassault_systemes.catjdialog;

public class CATLabel extends CATDialog
{
    private String _image;

    public CATLabel(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setImage(String iImage)
    {
        _image = iImage;
    }

    public String describe()
    {
        return super.describe() + (_image != null ? " image=" + _image : "");
    }
}
