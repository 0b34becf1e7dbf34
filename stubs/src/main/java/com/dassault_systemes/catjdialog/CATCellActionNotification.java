// Stand-in for the portal: a click on a link in a table cell.
package com.dassault_systemes.catjdialog;

public class CATCellActionNotification extends CATNotification
{
    private final CATCellSelection _selection = new CATCellSelection();

    public CATCellActionNotification(String iKey)
    {
        _selection._key = iKey;
    }

    public CATCellSelection getSelection()
    {
        return _selection;
    }
}
