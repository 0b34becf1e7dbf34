/*
 * Opens the 3D viewer dialog on one file and checks the file URL it opened and the file name in
 * both labels.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Viewer3DTest
{
    @Test
    void opensTheFileIn3D() throws Exception
    {
        String out = PortalRun.run("open ctntViewer3D shaft.cgr");
        // (?s) lets .* span lines; the URL must end at whitespace right after vdoc-dlg2.
        assertTrue(out.matches("(?s).*top dialog ctntViewer3D \\(Viewer3DController\\).*opened=file:\\S*/vdoc-dlg2\\s.*"), out);
        assertTrue(out.contains("_docvalue [CATLabel] title=\"shaft.cgr\"") && out.contains("_filevalue [CATLabel] title=\"shaft.cgr\""), out);
    }
}
