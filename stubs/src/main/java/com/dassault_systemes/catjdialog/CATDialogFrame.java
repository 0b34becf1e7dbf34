// Stand-in for the portal: a frame with a toolbar.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuModel;

public class CATDialogFrame extends CATDialog
{
    public CATDialogFrame(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    private PPRGroupMenuModel _toolbar;

    public void setToolbar(PPRGroupMenuModel iToolbar)
    {
        _toolbar = iToolbar;
    }

    public PPRGroupMenuModel getToolbar()
    {
        return _toolbar;
    }
}
