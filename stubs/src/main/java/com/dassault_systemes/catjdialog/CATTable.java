// Stand-in for the portal: a table whose rows come from its key model.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;

public class CATTable extends CATDialog
{
    private ENOVDataPPRTableModel _model;

    public CATTable(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setKeyModel(ENOVDataPPRTableModel iModel)
    {
        _model = iModel;
    }

    public ENOVDataPPRTableModel getKeyModel()
    {
        return _model;
    }

    public void setSelection(Object iSelection)
    {
    }

    /** Clicks the link in the first column of a row (counted from 1). */
    public void clickLink(int iRow)
    {
        _model.onCellActionLinkClicked(this, new CATCellActionNotification(_model.getObjects()[iRow - 1].getObjectUUID()), null);
    }

    public String describe()
    {
        StringBuilder rows = new StringBuilder();
        if (_model != null)
            for (ENOVIDataObject row : _model.getObjects())
                rows.append(rows.length() > 0 ? ", " : "").append(row.getObjectUUID()).append(" \"").append(row.getObjectName()).append('"');
        return super.describe() + " rows=[" + rows + "]";
    }
}
