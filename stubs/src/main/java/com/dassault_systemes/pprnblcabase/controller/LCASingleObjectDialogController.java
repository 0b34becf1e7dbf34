// Stand-in for the portal: a dialog controller on one object (the UUID parameter).
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.Hashtable;

public class LCASingleObjectDialogController extends LCABaseDialogController
{
    protected ENOVIDataObject _dataObj;

    public void attach(CATDialogBox iBox, Hashtable iParameters)
    {
        super.attach(iBox, iParameters);
        _dataObj = _document == null ? null : getDataObject(_document);
    }
}
