/*
 * Copies an object, pastes it into a folder through the paste-new dialog, and checks that the
 * server paste adds it to the folder's Contents.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PasteNewTest
{
    @Test
    void pastesIntoTheFolder() throws Exception
    {
        String out = PortalRun.run("copy shaft", "run fldpastenew.Folder fld1", "press OK");
        assertTrue(out.contains("dialog stacked ctntFolderPasteNew") && out.contains("server lcaPasteCmd object=fld1 {iObject=shaft, iRelation=Contents} -> ok"), out);
        assertTrue(PortalRun.portal.store.find("fld1").relation("Contents").contains("shaft"));
    }
}
