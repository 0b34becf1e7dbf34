/*
 * Checks that detach-all empties a folder's Contents, clears the cache before announcing the
 * update, and that a second run on the now empty folder fails.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DetachAllTest
{
    @Test
    void detachAllEmptiesTheFolderAndClearsTheCache() throws Exception
    {
        String out = PortalRun.run("run flddetachall.Folder fld1", "run flddetachall.Folder fld1");
        assertTrue(out.contains("FLDDetachAllCmd {object=fld1} -> ok {object=fld1}\ncache cleared\nnotification ObjectUpdated fld1"), out);
        assertTrue(PortalRun.portal.store.find("fld1").relation("Contents").isEmpty());
        assertTrue(out.contains("message error: Project folder has no contents"), out);
    }
}
