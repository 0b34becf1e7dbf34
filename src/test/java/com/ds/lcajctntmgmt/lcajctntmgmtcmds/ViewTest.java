/*
 * Checks what the viewer shows for a document revision, a URL document and a format file, and that
 * a document whose file is missing from the vault fails without opening a dialog.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ViewTest
{
    @Test
    void viewerShowsTheFileOrThe3DFrame() throws Exception
    {
        String out = PortalRun.run("run docview.DocRevision rev1");
        assertTrue(out.contains("_docvalue [CATLabel] title=\"housing.txt\"") && out.contains("_filevalue [CATLabel] title=\"housing.txt\""), out);
        // The (?s) flag lets .* cross line ends, and matches needs the whole output to fit, so
        // only the URL to vdoc1 is pinned.
        assertTrue(out.matches("(?s).*_documentViewer \\S+ visible=true url=file:\\S*/vdoc1\\s.*"), out);
        out = PortalRun.run("run docview.Document url1");
        assertTrue(out.contains("visible=true url=http://www.example.com/catalogue.html"), out);
        // A part file has no browser preview, so the 3D frame is shown with an error, and the
        // label names shaft.cgr instead of shaft.part.
        out = PortalRun.run("run docview.DocFormatFile shaft.part");
        assertTrue(out.contains("_3DFrame [CATWebPartFrame] visible=true") && out.contains("message error: No preview of this document can be shown."), out);
        assertTrue(out.contains("_docvalue [CATLabel] title=\"shaft.cgr\""), out);
    }

    @Test
    void fileMissingFromTheVaultFails() throws Exception
    {
        String out = PortalRun.run("run docview.Document lost");
        // Failure must come before any dialog is stacked.
        assertTrue(out.contains("status failure") && !out.contains("dialog stacked"), out);
    }
}
