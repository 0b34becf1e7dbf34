// Stand-in for the portal: a table model whose rows are objects (keyed by UUID), columns their attributes.
package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

/**
 * Keeps only the objects; the table, class name, token and both link methods are ignored.
 */
public class ENOVDataPPRTableModel
{
    protected final ENOVIDataObject[] _objects;

    public ENOVDataPPRTableModel(CATTable iTable, String iClassName, ENOVIDataObject[] iObjects, ENOVILogonToken iToken)
    {
        _objects = iObjects;
    }

    public void setFirstColLink(boolean iLink)
    {
    }

    public ENOVIDataObject[] getObjects()
    {
        return _objects;
    }

    public void onCellActionLinkClicked(CATDialog iSource, CATNotification iParams, Object iClient)
    {
    }
}
