/*
 * Exercises check-in in two ways. A revision checks its file in through the check-in dialog, into
 * the vault chosen there. A locked object fails before any dialog opens. A report template that is
 * checked in gets the ${...} placeholders of the uploaded file as its keywords. All checks match
 * the text the portal printed, so they depend on its exact wording.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import standin.StoreObject;

class CheckInTest
{
    @Test
    void revisionChecksInItsFileIntoItsVault() throws Exception
    {
        Path note = Files.writeString(Files.createTempDirectory("up").resolve("note.txt"), "new housing\n");
        String out = PortalRun.run("run doccheckin.DocRevision rev1", "press OK", "upload " + note);
        // The dialog opens on file1, the revision's file, and not on rev1 itself.
        assertTrue(out.contains("dialog stacked ctntDocumentCheckIn {AllowsURL=true, Noun=DocIteration, Type=DocIteration, UUID=file1"), out);
        assertTrue(out.contains("selection=VaultB") && out.contains("server DocumentCheckInCmd object=file1") && out.contains("V_VaultName=VaultB} -> ok"), out);
        // After check-in the file is reported as updated, but no ID card is opened.
        assertTrue(out.contains("notification ObjectUpdated file1") && !out.contains("lcaIDCardOpen"), out);
        StoreObject file = PortalRun.portal.store.find("file1");
        assertEquals("new housing\n", Files.readString(PortalRun.portal.store.vaultFile(file.vaultDoc).toPath()));
    }

    @Test
    void lockedObjectFailsAndReportTemplateGetsKeywords() throws Exception
    {
        Path template = Files.writeString(Files.createTempDirectory("up").resolve("t.txt"), "Dear ${CUSTOMER}, ${TOTAL}");
        // rev1 is locked first, so its check-in fails; the check-in on rpt1 still runs, and the
        // later OK and upload go to its dialog.
        String out = PortalRun.run("run lcalock.DocCommon rev1", "run doccheckin.DocCommon rev1",
                "run doccheckin.DocCommon rpt1", "press OK", "upload " + template);
        assertTrue(out.contains("status failure: doccheckin.DocCommon failed") && out.contains("message error: Gear housing is locked"), out);
        // No dialog may carry rev1's UUID, which shows that the failure came before the dialog.
        assertFalse(out.contains("UUID=rev1"), out);
        // The placeholder names of the template become one comma-joined value with no spaces.
        assertEquals("CUSTOMER,TOTAL", PortalRun.portal.store.find("rpt1").getAttrString("V_keywords"));
    }
}
