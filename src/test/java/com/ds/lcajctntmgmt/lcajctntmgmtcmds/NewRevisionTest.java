/*
 * Checks new revision. rev1 gets the new revision rev1.1, whose ID card opens. A sheet goes
 * through the revise-sheet command instead. A second run on rev1 fails because rev1 is then not
 * the latest revision.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NewRevisionTest
{
    @Test
    void sheetZeroGetsANewRevisionAndASheetIsRevised() throws Exception
    {
        String out = PortalRun.run("run docnewrevision.DocCommon rev1", "run docnewrevision.DocCommon toc1.s1", "run docnewrevision.DocCommon rev1");
        assertTrue(out.contains("server DocumentNewRevisionCmd {objects=[rev1]} -> ok {object=rev1.1}"), out);
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {UUID=rev1.1"), out);
        assertTrue(out.contains("server DocumentReviseSheetCmd {objects=[toc1.s1]} -> ok"), out);
        assertTrue(out.contains("message error: Gear housing is not the latest revision"), out);
    }
}
