// Stand-in for the portal: server commands on the store.
package standin;

public class ViewCommands
{
    /** The document becomes sheet iSheetNum (described iSheetDesc) of a new TOC folder of the same id and name. */
    static boolean DocumentConvertToMltSheetCmd(ServerCommand c)
    {
        StoreObject doc = c.object("iDocUUID");
        if (doc == null)
            return false;
        if (doc.getWebType().isA("DocRevSheet"))
            return c.fail(doc.name + " is already a sheet");
        StoreObject toc = new StoreObject(Store.get().newUUID("toc"), "TOCFolder", doc.name);
        toc.master = toc.uuid + ".m";
        toc.setAttrValue("V_ID", doc.getAttrString("V_ID"));
        toc.setAttrValue("V505_IsLatest", "TRUE");
        toc.relation("Sheets").add(doc.uuid);
        Store.get().add(toc);
        doc.type = "DocRevSheet";
        doc.setAttrValue("V507_SheetNum", c.string("iSheetNum"));
        doc.setAttrValue("V_description", c.string("iSheetDesc"));
        doc.setAttrValue("V508_IsTemplate", "FALSE");
        return c.result("oResults", new StoreObject[] { doc });
    }

    /** The portal's paste: links iObject to the folder (the command's object) under iRelation. */
    static boolean lcaPasteCmd(ServerCommand c)
    {
        StoreObject folder = c.object(null);
        StoreObject object = folder == null ? null : c.object("iObject");
        if (object == null)
            return false;
        if (folder.relation(c.string("iRelation")).contains(object.uuid))
            return c.fail(object.name + " is already in " + folder.name);
        folder.relation(c.string("iRelation")).add(object.uuid);
        return c.result("oResults", new StoreObject[] { folder });
    }

    /** Puts a copy of iObject (a new object of its own master) into the folder's Contents. */
    static boolean FLDCopyContentCmd(ServerCommand c)
    {
        StoreObject folder = c.object(null);
        StoreObject object = folder == null ? null : c.object("iObject");
        if (object == null)
            return false;
        StoreObject copy = object.copy(Store.get().newUUID(object.uuid));
        copy.master = object.master == null ? null : copy.uuid + ".m";
        folder.relation("Contents").add(Store.get().add(copy).uuid);
        return c.result("oResults", new StoreObject[] { copy });
    }
}
