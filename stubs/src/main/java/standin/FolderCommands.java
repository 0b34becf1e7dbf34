// Stand-in for the portal: the server's folder and table-of-contents commands, and its generic delete.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.Vector;

public class FolderCommands
{
    static boolean TOCFolderNewRevisionCmd(ServerCommand c)
    {
        StoreObject old = c.object("objects");
        StoreObject revision = old == null ? null : DocCommands.revise(c, old, "Sheets");
        return revision != null && c.result("object", revision);
    }

    /** Adds a sheet numbered after the highest one, with the folder's id and the description given. */
    static boolean TOCFolderAddCmd(ServerCommand c)
    {
        StoreObject toc = c.object(null);
        if (toc == null)
            return false;
        int number = 0;
        for (String id : toc.relation("Sheets"))
            number = Math.max(number, Integer.parseInt(Store.get().find(id).getAttrString("V507_SheetNum")));
        number++;
        StoreObject sheet = new StoreObject(Store.get().newUUID(toc.uuid + ".s"), "DocRevSheet", toc.name + " sheet " + number);
        sheet.setAttrValue("V_ID", c.string("tocID"));
        sheet.setAttrValue("V_description", c.string("sheetDesc"));
        sheet.setAttrValue("V507_SheetNum", String.valueOf(number));
        sheet.setAttrValue("V508_IsTemplate", "FALSE");
        sheet.setAttrValue("V505_IsLatest", "TRUE");
        toc.relation("Sheets").add(Store.get().add(sheet).uuid);
        return c.result("oResults", new StoreObject[] { sheet });
    }

    static boolean TOCFolderRemoveCmd(ServerCommand c)
    {
        StoreObject toc = c.object(null);
        StoreObject sheet = toc == null ? null : c.object("targetSheet");
        if (sheet == null)
            return false;
        if (!toc.relation("Sheets").contains(sheet.uuid))
            return c.fail(sheet.name + " is not a sheet of " + toc.name);
        Store.get().delete(sheet);
        return c.result("oResults", new StoreObject[] { toc });
    }

    static boolean FLDDetachAllCmd(ServerCommand c)
    {
        StoreObject folder = c.object("object");
        if (folder == null)
            return false;
        if (folder.relation("Contents").isEmpty())
            return c.fail(folder.name + " has no contents");
        folder.relation("Contents").clear();
        return c.result("object", folder);
    }

    /** The portal's delete: deletes the objects every object parameter names (a master UUID names all its versions). */
    static boolean lcaDeleteCmd(ServerCommand c)
    {
        Vector<StoreObject> deleted = new Vector<>();
        for (Object value : c.params.values())
        {
            if (!(value instanceof Object[] || value instanceof ENOVIDataObject))
                continue;
            for (Object item : value instanceof Object[] ? (Object[]) value : new Object[] { value })
            {
                String uuid = item instanceof ENOVIDataObject ? ((ENOVIDataObject) item).getObjectUUID() : (String) item;
                Vector<StoreObject> named = new Vector<>();
                for (StoreObject o : Store.get().objects.values())
                    if (o.uuid.equals(uuid) || !Store.get().objects.containsKey(uuid) && uuid.equals(o.master))
                        named.add(o);
                if (named.isEmpty())
                    return c.fail("No object " + uuid + " in the database");
                deleted.addAll(named);
            }
        }
        for (StoreObject o : deleted)
            Store.get().delete(o);
        return c.result("oResults", deleted.toArray(new StoreObject[0]));
    }
}
