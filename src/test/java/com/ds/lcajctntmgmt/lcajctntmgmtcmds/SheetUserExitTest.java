/*
 * Runs a scripted portal session and checks that a sheet's ID card lists its sheet number but
 * neither V_ID nor V508_IsTemplate, while the object still holds both values.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SheetUserExitTest
{
    @Test
    void theIDCardOfASheetHidesItsIdAndTemplateFlag() throws Exception
    {
        String out = PortalRun.run("open lcaIDCardOpen toc1.s2", "show toc1.s2");
        // The card is the output before the show command's echo; without that echo, indexOf gives
        // -1 and substring throws.
        String card = out.substring(0, out.indexOf("> show"));
        assertTrue(card.contains("toc1.s2.V507_SheetNum"), card);
        assertFalse(card.contains("V_ID") || card.contains("V508_IsTemplate"), card);
        // This checks the full output, so hiding the fields in the card must not remove them from
        // the sheet.
        assertTrue(out.contains("  V_ID=TOC-001\n") && out.contains("  V508_IsTemplate=TRUE\n"), out);
    }
}
