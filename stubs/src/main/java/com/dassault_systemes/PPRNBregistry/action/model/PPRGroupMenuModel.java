// Stand-in for the portal: a toolbar made of menu models.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATDialog;

public class PPRGroupMenuModel
{
    public PPRGroupMenuModel(CATDialog iOwner)
    {
    }

    public void registerMenuModel(String iName, Object iModel, Object iClient, String iMethod, Object iData)
    {
    }

    public void registerMenuModel(String iName, Object iModel)
    {
    }
}
