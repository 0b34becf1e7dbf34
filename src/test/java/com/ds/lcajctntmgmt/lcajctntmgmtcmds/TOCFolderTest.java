/*
 * Runs one TOC folder session that adds a sheet and then asks twice for a new revision, checking
 * the server call, the new sheet's title, the opened ID card and the refusal.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TOCFolderTest
{
    @Test
    void addSheetNumbersItAfterTheLastAndNewRevisionOpensTheIDCard() throws Exception
    {
        // The second new revision is asked of toc1 again, which by then has revision toc1.2, so it
        // must fail with the error checked last.
        String out = PortalRun.run("run tocaddsheet.TOCFolder toc1", "run tocnewrevision.TOCFolder toc1", "run tocnewrevision.TOCFolder toc1");
        assertTrue(out.contains("TOCFolderAddCmd object=toc1 {tocID=TOC-001, sheetNum=-1, sheetDesc=Gearbox drawings} -> ok"), out);
        assertTrue(out.contains("title=\"DocRevSheet Gearbox drawing set sheet 3"), out);
        assertTrue(out.contains("TOCFolderNewRevisionCmd {objects=[toc1]} -> ok {object=toc1.2}"), out);
        // The ID card is stacked for the revision just made (toc1.2), not for toc1.
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {UUID=toc1.2"), out);
        assertTrue(out.contains("message error: Gearbox drawing set is not the latest revision"), out);
    }
}
