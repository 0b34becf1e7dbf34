/*
 * Checks that the download dialog shows the file name and points its viewer at the vault document,
 * for a revision and for an iteration's format file.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DownloadTest
{
    @Test
    void downloadDialogShowsTheFilesURL() throws Exception
    {
        String out = PortalRun.run("run docdownload.DocRevision rev1", "run docdownload.DocIterFormatFile ifile1");
        // (?s) lets .* span lines; the viewer URL must end in the vault document name followed by
        // whitespace.
        assertTrue(out.matches("(?s).*ctntDocumentDownloadDlg.*_filevalue \\S+ title=\"housing.txt\".*_viewer \\S+ visible=true url=file:\\S*/vdoc1\\s.*"), out);
        assertTrue(out.matches("(?s).*_docvalue \\S+ title=\"housing-1.txt\".*_viewer \\S+ visible=true url=file:\\S*/vdoc4\\s.*"), out);
    }
}
