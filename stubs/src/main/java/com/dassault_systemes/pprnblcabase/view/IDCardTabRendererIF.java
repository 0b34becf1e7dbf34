// Stand-in for the portal: a tab of the ID card that renders the card's object.
package com.dassault_systemes.pprnblcabase.view;

import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public interface IDCardTabRendererIF
{
    void setDataObject(ENOVIDataObject iObject);

    GC getGC();
}
