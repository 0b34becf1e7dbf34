// Stand-in for the portal: a combo box widget.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.pprnblcabase.utils.LCATypeNameTranslator;
import java.util.Vector;

public class CATComboBox extends CATDialog
{
    private final Vector<String> _items = new Vector<>();
    private String _selection;
    private LCATypeNameTranslator _translator;

    public CATComboBox(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setItems(String[] iItems)
    {
        setItemList(iItems);
    }

    public void setItemList(String[] iItems)
    {
        _items.clear();
        for (String item : iItems)
            _items.add(item);
        _selection = iItems.length > 0 ? iItems[0] : null;
    }

    public void addItem(String iItem)
    {
        _items.add(iItem);
    }

    public void insertItem(String iItem, int iIndex)
    {
        _items.insertElementAt(iItem, iIndex);
    }

    public int getItemCount()
    {
        return _items.size();
    }

    public String getItem(int iIndex)
    {
        return _items.elementAt(iIndex);
    }

    public void setSelection(String iSelection)
    {
        _selection = iSelection;
    }

    public String getSelection()
    {
        return _selection;
    }

    public void setEditable(boolean iEditable)
    {
    }

    public void setItemTranslator(LCATypeNameTranslator iTranslator)
    {
        _translator = iTranslator;
    }

    public String describe()
    {
        Vector<String> shown = new Vector<>();
        for (String item : _items)
            shown.add(_translator != null ? _translator.translate(item) : item);
        return super.describe() + " items=" + shown + " selection=" + _selection;
    }
}
