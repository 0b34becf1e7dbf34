// Stand-in for the portal: a selected table cell (its row's key).
package com.dassault_systemes.catjdialog;

public class CATCellSelection
{
    public String _key;
}
