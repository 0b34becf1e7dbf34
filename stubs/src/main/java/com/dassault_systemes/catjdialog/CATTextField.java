// Stand-in for the portal: a text field widget.
package com.dassault_systemes.catjdialog;

public class CATTextField extends CATDialog
{
    private String _text = "";

    public CATTextField(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public String getText()
    {
        return _text;
    }

    public void setText(String iText)
    {
        _text = iText;
    }

    public String describe()
    {
        return super.describe() + " text=\"" + _text + "\"";
    }
}
