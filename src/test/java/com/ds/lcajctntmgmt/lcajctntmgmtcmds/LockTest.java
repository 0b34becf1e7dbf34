package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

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
        assertTrue(PortalRun.portal.store.find("rev1").getAttrString("V_Locked").equals("TRUE"));
    }
}
