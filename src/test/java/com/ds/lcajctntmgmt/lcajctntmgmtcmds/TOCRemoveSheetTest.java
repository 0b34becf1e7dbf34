/*
 * Checks the remove-sheet command in two cases: on a folder with sheets, where it removes the
 * highest numbered one after OK, and on a folder with none, where it fails at once.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TOCRemoveSheetTest
{
    @Test
    void highestNumberedSheetRemoved() throws Exception
    {
        // OK confirms the removal; the server call is checked only after it.
        String out = PortalRun.run("run tocremovesheet.TOCFolder tocnum", "press OK");
        // s10 must be chosen over s2: a string order would rank "s10" below "s2" and remove the
        // wrong sheet.
        assertTrue(out.contains("server TOCFolderRemoveCmd object=tocnum {nextSheet=2, targetSheet=tocnum.s10} -> ok"), out);
        assertTrue(out.contains("status success: The last sheet was removed."), out);
        // The store is read directly, so this checks the relation itself and not just the status
        // message.
        assertEquals("[tocnum.s2]", PortalRun.portal.store.find("tocnum").relation("Sheets").toString());
    }

    @Test
    void folderWithoutSheets() throws Exception
    {
        // No OK is pressed, since the command must fail before asking for one.
        String out = PortalRun.run("run tocremovesheet.TOCFolder tocempty");
        assertTrue(out.contains("message error: The TOC folder has no sheets to remove.") && out.contains("status failure: The sheet was not removed."), out);
        // The dialog must be unstacked and no top dialog left open.
        assertTrue(out.contains("dialog unstacked ctntTOCFolderRemoveSheet") && !out.contains("top dialog"), out);
    }
}
