// Stand-in for the portal: a file upload form; its id names the uploader that receives the file.
package com.dassault_systemes.catjdialog;

public class CATUploadForm extends CATDialog
{
    private String _id;

    public CATUploadForm(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setID(String iID)
    {
        _id = iID;
    }

    public String getID()
    {
        return _id;
    }

    public String describe()
    {
        return super.describe() + " form=" + _id;
    }
}
