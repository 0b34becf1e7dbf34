// Stand-in for the portal: an applet widget; it only holds its parameters.
package com.dassault_systemes.PPRNBJdialog.dialog;

import com.dassault_systemes.catjdialog.CATDialog;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

public class LCAJDialogApplet extends CATDialog
{
    private final Hashtable _params = new Hashtable();
    private final Vector<String> _urlParams = new Vector<>();

    public LCAJDialogApplet(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public Hashtable getParams()
    {
        return _params;
    }

    public void addParams(Hashtable iParams)
    {
        _params.putAll(iParams);
    }

    public void declareURLParam(String iName)
    {
        _urlParams.add(iName);
    }

    public String describe()
    {
        return super.describe() + " params=" + new TreeMap(_params) + " urlParams=" + _urlParams;
    }
}
