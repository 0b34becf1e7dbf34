/*
 * Checks set-preferred. Run on an iteration's format file, it makes that file's iteration, iter1,
 * preferred in place of iter2. A second run on iter1 fails because it is already preferred.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SetPreferredTest
{
    @Test
    void theIterationOfTheFileBecomesPreferred() throws Exception
    {
        String out = PortalRun.run("run docsetpreferred.DocIterFormatFile ifile1", "run docsetpreferred.Document iter1");
        // The server command gets the format file's own UUID together with the iteration flag.
        assertTrue(out.contains("DocumentSetPreferredCmd {iDocUUID=ifile1, iFlagstring=ENOVIA_VPMDocumentIteration} -> ok"), out);
        assertTrue(out.contains("notification ObjectUpdated ifile1"), out);
        assertEquals("TRUE", PortalRun.portal.store.find("iter1").getAttrString("V_IsPreferred"));
        assertEquals("FALSE", PortalRun.portal.store.find("iter2").getAttrString("V_IsPreferred"));
        assertTrue(out.contains("message error: Gear housing iteration 1 is already preferred"), out);
    }
}
