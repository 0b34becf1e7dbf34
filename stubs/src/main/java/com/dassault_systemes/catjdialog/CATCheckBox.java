// Stand-in for the portal: a check box widget.
package com.dassault_systemes.catjdialog;

public class CATCheckBox extends CATDialog
{
    private boolean _state;

    public CATCheckBox(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public boolean getState()
    {
        return _state;
    }

    public void setState(boolean iState)
    {
        _state = iState;
    }

    public String describe()
    {
        return super.describe() + " state=" + _state;
    }
}
