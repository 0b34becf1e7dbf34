// Stand-in for the portal (its application base): the default delete logic; runs the delete server command on the object.
package com.ds.lcajappbase.lcajappcmds.controller.logic.delete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.LCAJLogonUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import java.util.Hashtable;

/**
 * Runs one lcaDeleteCmd per object, passing the table's "UUIDs" entry as its "iObjects" parameter;
 * the command's messages are pushed whether or not it succeeds.
 */
public class DeleteLogicImpl implements DeleteLogicIF
{
    protected ENOVIClientCommand _cmd;

    protected String getObjCmdParmName()
    {
        return "iObjects";
    }

    protected boolean assignCmdParameters(CATSession iSession, ENOVIDataObject iSelectedObj, Hashtable iCmdParameters)
    {
        _cmd.setUUIDParameter(getObjCmdParmName(), (String[]) iCmdParameters.get("UUIDs"));
        return true;
    }

    public boolean delete(CATSession iSession, ENOVIDataObject iObject)
    {
        _cmd = ENOVCommandFactory.createClientCommand("lcaDeleteCmd", LCAJLogonUtils.getLogonToken(iSession));
        Hashtable parameters = new Hashtable();
        LCABaseCommand.replaceParmObjects(parameters, new ENOVIDataObject[] { iObject });
        if (!assignCmdParameters(iSession, iObject, parameters))
            return false;
        boolean ok = _cmd.execute();
        MessageStack.pushMessages(_cmd, iSession);
        return ok;
    }
}
