// Stand-in for the portal: the widget that shows a document's URL in the browser.
package com.dassault_systemes.pprnblcabase.view;

import com.dassault_systemes.catjdialog.CATDialog;

public class LCADocumentViewerWidget extends CATDialog
{
    private String _url;

    public LCADocumentViewerWidget(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setURL(String iURL)
    {
        _url = iURL;
    }

    public String describe()
    {
        return super.describe() + (_url != null ? " url=" + _url : "");
    }
}
