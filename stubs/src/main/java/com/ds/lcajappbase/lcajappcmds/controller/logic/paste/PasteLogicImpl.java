// Stand-in for the portal (its application base): the default paste logic; names the server command that pastes an object.
package com.ds.lcajappbase.lcajappcmds.controller.logic.paste;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.Hashtable;

public class PasteLogicImpl
{
    protected String getCmdName(ENOVIDataObject iObject, Hashtable iContext)
    {
        return "lcaPasteCmd";
    }

    /** The command that pastes the object, for the portal's paste dialog. */
    public String commandFor(ENOVIDataObject iObject, Hashtable iContext)
    {
        return getCmdName(iObject, iContext);
    }
}
