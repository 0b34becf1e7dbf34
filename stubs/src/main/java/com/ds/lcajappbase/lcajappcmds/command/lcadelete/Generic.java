// Stand-in for the portal (its application base): the generic delete; each object through the delete logic registered for its type.
package com.ds.lcajappbase.lcajappcmds.command.lcadelete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicIF;
import com.ds.lcajappbase.lcajappcmds.controller.logic.delete.DeleteLogicImpl;
import standin.Registry;

public class Generic extends LCABaseCommand
{
    public void execute(CATSession iSession)
    {
        boolean ok = true;
        for (ENOVIDataObject object : getObjects(iSession))
            ok &= logic(object.getWebType()).delete(iSession, object);
        showStatusMessage(iSession, ok);
    }

    /** The delete logic registered for the type or its nearest parent, else the default one. */
    private static DeleteLogicIF logic(ENOVWebType iType)
    {
        String name = null;
        for (ENOVWebType type = iType; type != null && name == null; type = type.getParent())
            name = Registry.get("delete." + type.getName());
        try
        {
            return name == null ? new DeleteLogicImpl() : (DeleteLogicIF) Class.forName(name).getMethod("CreateDeleteLogicIF").invoke(null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
