// Stand-in for the portal: server commands on the store.
package standin;

import java.util.Vector;

public class SearchCommands
{
    /**
     * The objects of the full-text hits (UUIDs). A filter other than "NotPreferred" keeps only the preferred
     * iterations (PIteration) or the latest revisions (PRevision) among the objects of that kind.
     */
    static boolean GetFTSDataObjectCmd(ServerCommand c)
    {
        StoreObject[] hits = c.objects("UUIDs");
        if (hits == null)
            return false;
        Vector<StoreObject> kept = new Vector<>();
        for (StoreObject o : hits)
            if (passes(c, "PIteration", o, "DocIteration", "V_IsPreferred") && passes(c, "PRevision", o, "DocRevision", "V505_IsLatest"))
                kept.add(o);
        return c.result("oResults", kept.toArray(new StoreObject[0]));
    }

    private static boolean passes(ServerCommand c, String iFilter, StoreObject iObject, String iKind, String iFlag)
    {
        return "NotPreferred".equals(c.string(iFilter)) || !iObject.getWebType().isA(iKind) || "TRUE".equalsIgnoreCase(iObject.getAttrString(iFlag));
    }
}
