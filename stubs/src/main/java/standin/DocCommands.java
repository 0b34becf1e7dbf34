// Stand-in for the portal: the server's document commands, run against the store.
package standin;

import java.util.Vector;

public class DocCommands
{
    static boolean isTrue(StoreObject iObject, String iAttribute)
    {
        return "TRUE".equalsIgnoreCase(iObject.getAttrString(iAttribute));
    }

    /** Sets an attribute on all the objects, failing on the first already in that state. */
    static boolean setState(ServerCommand c, String iParam, String iAttribute, boolean iValue, String iAlready, String iResult)
    {
        StoreObject[] objects = c.objects(iParam);
        if (objects == null)
            return false;
        for (StoreObject o : objects)
            if (isTrue(o, iAttribute) == iValue)
                return c.fail(o.name + " " + iAlready);
        for (StoreObject o : objects)
            o.setAttrValue(iAttribute, iValue ? "TRUE" : "FALSE");
        return c.result(iResult, objects);
    }

    static boolean DocumentLockCmd(ServerCommand c)
    {
        return setState(c, "iObjects", "V_Locked", true, "is already locked", "oResults");
    }

    static boolean DocumentUnlockCmd(ServerCommand c)
    {
        return setState(c, "iObjects", "V_Locked", false, "is not locked", "oResults");
    }

    static boolean DocumentCheckOutCmd(ServerCommand c)
    {
        StoreObject[] objects = c.objects("objects");
        for (StoreObject o : objects == null ? new StoreObject[0] : objects)
            if (isTrue(o, "V_Locked"))
                return c.fail(o.name + " is locked");
        if (objects == null || !setState(c, "objects", "V_IsCheckedIn", false, "is already checked out", "objects"))
            return false;
        return c.result("object", documentFile(objects[0]));
    }

    static boolean DocumentCancelCheckOutCmd(ServerCommand c)
    {
        return setState(c, "objects", "V_IsCheckedIn", true, "is not checked out", "objects");
    }

    /** The object itself when it holds a file, else its primary (or first) file; null for none. */
    public static StoreObject documentFile(StoreObject iObject)
    {
        if (iObject.vaultDoc != null)
            return iObject;
        StoreObject first = null;
        for (String id : iObject.relation("Files"))
        {
            StoreObject file = Store.get().find(id);
            if (file != null && isTrue(file, "V_IsPrimary"))
                return file;
            first = first == null ? file : first;
        }
        return first;
    }

    /** The stored objects that hold the object under a relation. */
    public static Vector<StoreObject> parents(String iUUID, String iRelation)
    {
        Vector<StoreObject> parents = new Vector<>();
        for (StoreObject o : Store.get().objects.values())
            if (o.relations.getOrDefault(iRelation, new Vector<>()).contains(iUUID))
                parents.add(o);
        return parents;
    }

    /** A new revision: a copy under a new UUID of the same master, latest in place of the old one. */
    static StoreObject revise(ServerCommand c, StoreObject iOld, String... iKeptRelations)
    {
        if (!isTrue(iOld, "V505_IsLatest"))
        {
            c.fail(iOld.name + " is not the latest revision");
            return null;
        }
        StoreObject revision = iOld.copy(Store.get().newUUID(iOld.uuid));
        revision.relations.keySet().retainAll(java.util.Arrays.asList(iKeptRelations));
        String old = iOld.getAttrString("V_version");
        revision.setAttrValue("V_version", old == null ? "B" : String.valueOf((char) (old.charAt(0) + 1)));
        iOld.setAttrValue("V505_IsLatest", "FALSE");
        for (StoreObject parent : parents(iOld.uuid, "Contents"))
            parent.relation("Contents").add(revision.uuid);
        return Store.get().add(revision);
    }

    static boolean DocumentNewRevisionCmd(ServerCommand c)
    {
        StoreObject old = c.object("objects");
        StoreObject revision = old == null ? null : revise(c, old);
        return revision != null && c.result("object", revision);
    }

    static boolean DocumentReviseSheetCmd(ServerCommand c)
    {
        StoreObject old = c.object("objects");
        StoreObject revision = old == null ? null : revise(c, old);
        if (revision == null)
            return false;
        for (StoreObject toc : parents(old.uuid, "Sheets"))
            toc.relation("Sheets").set(toc.relation("Sheets").indexOf(old.uuid), revision.uuid);
        return c.result("object", revision);
    }

    /** Makes the object (or the iteration that holds it) preferred among its siblings under a relation. */
    static boolean prefer(ServerCommand c, StoreObject iObject, String iRelation, String iAttribute)
    {
        Vector<StoreObject> parents = parents(iObject.uuid, iRelation);
        if (isTrue(iObject, iAttribute))
            return c.fail(iObject.name + " is already " + (iAttribute.equals("V_IsPrimary") ? "primary" : "preferred"));
        for (StoreObject parent : parents)
            for (String id : parent.relation(iRelation))
                Store.get().find(id).setAttrValue(iAttribute, "FALSE");
        iObject.setAttrValue(iAttribute, "TRUE");
        return true;
    }

    static boolean DocumentSetPreferredCmd(ServerCommand c)
    {
        StoreObject object = c.object("iDocUUID");
        if (object == null)
            return false;
        boolean ok;
        if (c.string("iFlagstring").endsWith("IterationFormat"))
            ok = prefer(c, object, "Files", "V_IsPrimary");
        else
        {
            StoreObject iteration = object.getWebType().isA("DocIteration") || parents(object.uuid, "Files").isEmpty()
                    ? object : parents(object.uuid, "Files").firstElement();
            ok = prefer(c, iteration, "Iterations", "V_IsPreferred");
        }
        return ok && c.result("oResults", new StoreObject[] { object });
    }

    static boolean DocumentGetPreferredCmd(ServerCommand c)
    {
        Object param = c.params.get("iRevUUID");
        String uuid = param instanceof String ? (String) param : ((com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject) param).getObjectUUID();
        StoreObject revision = Store.get().find(uuid);
        if (revision == null || revision.relation("Iterations").isEmpty() && Store.get().formerParents.containsKey(uuid))
            revision = Store.get().find(Store.get().formerParents.get(uuid));
        else if (!parents(uuid, "Iterations").isEmpty())
            revision = parents(uuid, "Iterations").firstElement();
        if (revision == null)
            return c.fail("No revision for " + uuid);
        for (String id : revision.relation("Iterations"))
            if (isTrue(Store.get().find(id), "V_IsPreferred"))
                return c.result("oResults", new StoreObject[] { Store.get().find(id) });
        return c.fail(revision.name + " has no preferred iteration");
    }

    /** Deletes the objects; a deleted preferred iteration leaves the last remaining one preferred. */
    static boolean DocumentDeleteCmd(ServerCommand c)
    {
        StoreObject[] objects = c.objects("iDocUUID");
        if (objects == null)
            return false;
        for (StoreObject o : objects)
        {
            Vector<StoreObject> revisions = parents(o.uuid, "Iterations");
            Store.get().delete(o);
            for (StoreObject revision : revisions)
                if (isTrue(o, "V_IsPreferred") && !revision.relation("Iterations").isEmpty())
                    Store.get().find(revision.relation("Iterations").lastElement()).setAttrValue("V_IsPreferred", "TRUE");
        }
        return c.result("oResults", objects);
    }
}
