/*
 * Checks locking and unlocking through the server commands. Locking one object announces it as
 * updated, and a second lock fails with the server's message. Several objects lock in one call
 * with no notification. Unlock frees an object but fails on one that is not locked.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LockTest
{
    @Test
    void lockTwiceFailsWithTheServersMessage() throws Exception
    {
        String out = PortalRun.run("run lcalock.DocCommon rev1", "run lcalock.DocCommon rev1");
        assertTrue(out.contains("server DocumentLockCmd {iObjects=[rev1]} -> ok"), out);
        assertTrue(out.contains("notification ObjectUpdated rev1"), out);
        assertTrue(out.contains("status failure") && out.contains("message error: Gear housing is already locked"), out);
        assertEquals("TRUE", PortalRun.portal.store.find("rev1").getAttrString("V_Locked"));
    }

    @Test
    void severalObjectsAreLockedWithoutNotification() throws Exception
    {
        // Both UUIDs after the command go into one iObjects list.
        String out = PortalRun.run("run lcalock.Folder fld1 toc1");
        assertTrue(out.contains("DocumentLockCmd {iObjects=[fld1, toc1]} -> ok"), out);
        assertFalse(out.contains("notification"), out);
    }

    @Test
    void unlockFreesTheObjectAndFailsWhenNotLocked() throws Exception
    {
        // toc1 is locked and then unlocked; fld1 was never locked, so its unlock fails.
        String out = PortalRun.run("run lcalock.TOCFolder toc1", "run lcaunlock.TOCFolder toc1", "run lcaunlock.Folder fld1");
        assertTrue(out.contains("DocumentUnlockCmd {iObjects=[toc1]} -> ok"), out);
        assertEquals("FALSE", PortalRun.portal.store.find("toc1").getAttrString("V_Locked"));
        assertTrue(out.contains("message error: Project folder is not locked"), out);
    }
}
