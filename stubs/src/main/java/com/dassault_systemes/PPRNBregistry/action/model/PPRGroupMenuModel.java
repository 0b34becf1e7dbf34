// Stand-in for the portal: a toolbar made of menu models.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATDialog;
import java.util.Vector;

public class PPRGroupMenuModel
{
    public final Vector<String> _menus = new Vector<>();

    public PPRGroupMenuModel(CATDialog iOwner)
    {
    }

    public void registerMenuModel(String iName, Object iModel, Object iClient, String iMethod, Object iData)
    {
        _menus.add(iName);
    }

    public void registerMenuModel(String iName, Object iModel)
    {
        _menus.add(iName);
    }
}
