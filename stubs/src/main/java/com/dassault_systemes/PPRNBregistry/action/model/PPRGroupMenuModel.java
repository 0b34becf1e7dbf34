// Stand-in for the portal: a toolbar made of menu models; a chosen command goes to the clients registered for it.
package com.dassault_systemes.PPRNBregistry.action.model;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import java.lang.reflect.Method;
import java.util.Vector;

public class PPRGroupMenuModel
{
    private final CATDialog _owner;
    /** Each registered client: the client, its method name and its data. */
    private final Vector<Object[]> _clients = new Vector<>();

    public PPRGroupMenuModel(CATDialog iOwner)
    {
        _owner = iOwner;
    }

    public void registerMenuModel(String iName, Object iModel, Object iClient, String iMethod, Object iData)
    {
        _clients.add(new Object[] { iClient, iMethod, iData });
    }

    public void registerMenuModel(String iName, Object iModel)
    {
    }

    /** Hands a chosen command to the registered clients; false when none is registered. */
    public boolean fireCommand(String iCommand) throws ReflectiveOperationException
    {
        for (Object[] client : _clients)
        {
            Method m = client[0].getClass().getMethod((String) client[1], CATDialog.class, CATNotification.class, Object.class);
            m.invoke(client[0], _owner, new PPRGroupMenuNotification(iCommand), client[2]);
        }
        return !_clients.isEmpty();
    }
}
