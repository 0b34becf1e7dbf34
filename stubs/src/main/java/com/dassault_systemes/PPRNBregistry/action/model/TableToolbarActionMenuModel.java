// Stand-in for the portal: the menu of the type's commands on a table's selection.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATTable;

public class TableToolbarActionMenuModel
{
    public TableToolbarActionMenuModel(CATTable iTable, Object iOwner, String iAdapter, String iEnvironment, String iType)
    {
    }
}
