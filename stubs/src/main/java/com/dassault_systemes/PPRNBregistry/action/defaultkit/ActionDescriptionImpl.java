// Stand-in for the portal: an action with a title and an icon.
package com.dassault_systemes.PPRNBregistry.action.defaultkit;

import com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription;

public class ActionDescriptionImpl implements ActionDescription
{
    public ActionDescriptionImpl(String iTitle, String iIcon)
    {
    }

    public void setInToolBar(boolean iInToolBar)
    {
    }

    public void setMethodActionName(String iMethod)
    {
    }
}
