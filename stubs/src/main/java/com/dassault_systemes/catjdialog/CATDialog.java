// Stand-in for the portal: the base of every dialog widget.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import java.util.Vector;

public class CATDialog
{
    protected String _name;
    protected CATDialog _parent;
    protected CATSession _session;
    protected String _msgFile;
    protected String _title;
    protected boolean _visible = true;
    protected final Vector<CATDialog> _children = new Vector<>();

    public CATDialog()
    {
    }

    public CATDialog(CATDialog iParent, String iName)
    {
        _name = iName;
        _parent = iParent;
        if (iParent != null)
            iParent._children.add(this);
    }

    public void setSession(CATSession iSession)
    {
        _session = iSession;
    }

    public CATSession getSession()
    {
        return _session != null || _parent == null ? _session : _parent.getSession();
    }

    public String getName()
    {
        return _name;
    }

    public CATDialog getParent()
    {
        return _parent;
    }

    public Vector<CATDialog> getChildren()
    {
        return _children;
    }

    public CATDialog getChild(String iName)
    {
        for (CATDialog child : _children)
            if (child._name != null && child._name.equals(iName))
                return child;
        return null;
    }

    public String getMessageFile()
    {
        return _msgFile != null || _parent == null ? _msgFile : _parent.getMessageFile();
    }

    public String getNLS(String iKey, String iDefault)
    {
        return JdgResourceManager.getStringValue(getSession(), getMessageFile(), iKey, iDefault);
    }

    public void setTitle(String iTitle)
    {
        _title = iTitle;
    }

    public void setVisibility(boolean iVisible)
    {
        _visible = iVisible;
    }

    public void setEnable(boolean iEnabled)
    {
    }

    /** What the console prints of this widget. */
    public String describe()
    {
        return _name + " [" + getClass().getSimpleName() + "]" + (_title != null ? " title=\"" + _title + "\"" : "")
                + " visible=" + _visible;
    }
}
