/*
 * Covers check-out and cancel check-out. Checking out a file-backed revision marks it as not
 * checked in and opens the download dialog for its file. A URL document gets no such dialog. A
 * locked document fails the pre-check before the server command is sent.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CheckOutTest
{
    @Test
    void checkOutOpensTheDownloadDialogAndCancelChecksIn() throws Exception
    {
        String out = PortalRun.run("run doccheckout.DocCommon rev1");
        assertTrue(out.contains("dialog stacked ctntDocumentDownloadDlg {doc=file1, url=file:"), out);
        assertTrue(out.contains("notification ObjectUpdated rev1"), out);
        assertEquals("FALSE", PortalRun.portal.store.find("rev1").getAttrString("V_IsCheckedIn"));
        // Check out, cancel, then cancel again: the first cancel sets V_IsCheckedIn back to TRUE,
        // and the second fails with the not-checked-out message.
        out = PortalRun.run("run doccheckout.DocCommon rev1", "run doccancelcheckout.DocCommon rev1", "run doccancelcheckout.DocCommon rev1");
        assertTrue(out.contains("DocumentCancelCheckOutCmd {objects=[rev1]} -> ok"), out);
        assertEquals("TRUE", PortalRun.portal.store.find("rev1").getAttrString("V_IsCheckedIn"));
        assertTrue(out.contains("message error: Gear housing is not checked out"), out);
    }

    @Test
    void aURLDocumentGetsNoDownloadDialog() throws Exception
    {
        String out = PortalRun.run("run doccheckout.DocCommon url1");
        // The server check-out still runs for the URL document; only the download dialog is
        // skipped.
        assertTrue(out.contains("DocumentCheckOutCmd {objects=[url1]} -> ok"), out);
        assertFalse(out.contains("ctntDocumentDownloadDlg"), out);
    }

    @Test
    void aLockedDocumentFailsThePreCheck() throws Exception
    {
        String out = PortalRun.run("run lcalock.DocCommon rev1", "run doccheckout.DocCommon rev1");
        // The absence of any DocumentCheckOutCmd line shows the lock was found before a server
        // call.
        assertFalse(out.contains("DocumentCheckOutCmd"), out);
        assertTrue(out.contains("status failure") && out.contains("message error: Gear housing is locked"), out);
    }
}
