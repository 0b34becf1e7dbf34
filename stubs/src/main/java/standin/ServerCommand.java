// Stand-in for the portal: a server command; its handler (a static method of the same name in one of
// the command classes) runs it against the store.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Vector;

public class ServerCommand implements ENOVIClientCommand, ENOVICommand
{
    private static final Class<?>[] HANDLERS = { DocCommands.class, FolderCommands.class, ViewCommands.class, UploadCommands.class, SearchCommands.class };

    public String name;
    /** The object set by setObject (the command engine's form). */
    public String target;
    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> results = new LinkedHashMap<>();
    public final Vector<String> messages = new Vector<>();

    public void setCommandName(String iName)
    {
        name = iName;
    }

    public void setObject(String iUUID)
    {
        target = iUUID;
    }

    public void addParameter(String iName, Object iValue)
    {
        params.put(iName, iValue);
    }

    public void setParameter(String iName, Object iValue)
    {
        params.put(iName, iValue);
    }

    public void setParameter(String iName, Object iValue, boolean iByValue)
    {
        params.put(iName, iValue);
    }

    public void setUUIDParameter(String iName, String[] iUUIDs)
    {
        params.put(iName, iUUIDs);
    }

    public boolean execute()
    {
        boolean ok;
        try
        {
            Method handler = null;
            for (Class<?> c : HANDLERS)
                for (Method m : c.getDeclaredMethods())
                    if (m.getName().equals(name))
                        handler = m;
            ok = handler == null ? fail("Unknown server command " + name) : (Boolean) handler.invoke(null, this);
        }
        catch (ReflectiveOperationException e)
        {
            ok = fail(name + " failed: " + e.getCause());
        }
        Portal.get().print("server " + name + (target != null ? " object=" + target : "") + " " + Portal.show(params) + " -> "
                + (ok ? "ok " + Portal.show(results) : "failed " + messages));
        return ok;
    }

    public boolean fail(String iMessage)
    {
        messages.add(iMessage);
        return false;
    }

    /** The stored objects a parameter names (objects, containers or UUIDs); null, with a message, when one is missing. */
    public StoreObject[] objects(String iParam)
    {
        Object value = iParam == null ? target : params.get(iParam);
        Object[] items = value instanceof Object[] ? (Object[]) value : new Object[] { value };
        StoreObject[] found = new StoreObject[items.length];
        for (int i = 0; i < items.length; i++)
        {
            String uuid = items[i] instanceof ENOVIDataObject ? ((ENOVIDataObject) items[i]).getObjectUUID() : (String) items[i];
            found[i] = Store.get().find(uuid);
            if (found[i] == null)
            {
                fail("No object " + uuid + " in the database");
                return null;
            }
        }
        return found;
    }

    /** The one stored object a parameter names, or null with a message. */
    public StoreObject object(String iParam)
    {
        StoreObject[] found = objects(iParam);
        return found == null ? null : found[0];
    }

    public String string(String iParam)
    {
        Object value = params.get(iParam);
        return value == null ? null : value.toString();
    }

    public boolean result(String iName, Object iValue)
    {
        results.put(iName, iValue);
        return true;
    }

    public ENOVIDataObject getObjectResult(String iName)
    {
        ENOVIDataObject[] all = getObjectResults(iName);
        return all == null || all.length == 0 ? null : all[0];
    }

    public ENOVIDataObject[] getObjectResults(String iName)
    {
        Object value = results.get(iName);
        if (value == null)
            return null;
        Object[] items = value instanceof Object[] ? (Object[]) value : new Object[] { value };
        ENOVIDataObject[] out = new ENOVIDataObject[items.length];
        for (int i = 0; i < items.length; i++)
            out[i] = Store.get().handOut(((StoreObject) items[i]).uuid);
        return out;
    }

    public ENOVIDataObject[] getResults()
    {
        return getObjectResults("oResults");
    }

    public String getStringResult(String iName)
    {
        Object value = results.get(iName);
        return value == null ? null : value.toString();
    }

    public String[] getStringResults(String iName)
    {
        return (String[]) results.get(iName);
    }
}
