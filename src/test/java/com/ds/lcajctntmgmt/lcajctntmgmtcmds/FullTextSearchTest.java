/*
 * Runs the full-text search criteria and results dialogs against a local full-text server. The
 * server is started once for the whole class, on the port given in the plug-in's server
 * configuration, and stopped after all tests. The tests cover listing hits and previewing a
 * clicked one, and keeping the query in the criteria combo and in the saved settings. They also
 * cover moving between results and criteria from the toolbar, and filtering to preferred
 * iterations before the form is cleared.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.FullTextServer;

class FullTextSearchTest
{
    /**
     * FullTextSettingsTest reads the same configuration, so both classes start their servers on
     * the same port.
     */
    static final File CONFIG = new File("src/main/resources/resources/fulltextconfig/fulltextserverconfig.xml");
    private static FullTextServer server;

    @BeforeAll
    static void startServer() throws Exception
    {
        // One server serves every test in the class; the stubs/data/fulltext directory is passed
        // to it as its data.
        server = FullTextServer.start(FullTextServer.configuredPort(CONFIG), new File("stubs/data/fulltext"));
    }

    @AfterAll
    static void stopServer()
    {
        server.stop();
    }

    @Test
    void searchListsTheHitsKeepsTheQueryAndPreviewsAClickedHit() throws Exception
    {
        // click 2 selects the second hit, iter2, and reopening the criteria shows whether the
        // query was kept.
        String out = PortalRun.run("open DocumentFullTextSearchCriteria", "set _cmbText gearbox", "press _AD_0", "click 2",
                "open DocumentFullTextSearchCriteria");
        // A successful search prints no message or status line.
        assertFalse(out.contains("\nmessage ") || out.contains("\nstatus "), out);
        assertTrue(out.contains("server GetFTSDataObjectCmd {UUIDs=[iter1, iter2]"), out);
        assertTrue(out.contains("rows=[iter1 \"Gear housing iteration 1\", iter2 \"Gear housing iteration 2\"]"), out);
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {PortalUID=UID/DocIteration/iter2, Tab=ctntDocumentPreview}"), out);
        assertTrue(out.contains("_documentViewer [LCADocumentViewerWidget] visible=true url=file:") && out.contains("/vdoc-fts1\n"), out);
        // Only the output after the last open is checked, so the items come from the reopened
        // criteria dialog.
        assertTrue(out.substring(out.lastIndexOf("> open")).contains("items=[gearbox]"), out);
        // PortalRun points standin.settings at a new temporary directory on each run, so the saved
        // query must come from this run.
        Path saved = Path.of(System.getProperty("standin.settings"), "FullTextSetting.properties");
        assertTrue(Files.readString(saved).contains("FTSQuery0=gearbox"));
    }

    @Test
    void resultsToolbarGoesBackToTheCriteriaOrHandsTheCommandOn() throws Exception
    {
        String out = PortalRun.run("open DocumentFullTextSearchCriteria", "set _cmbText gearbox", "press _AD_0", "press GetCriteria",
                "press _AD_0", "press SomeCommand");
        // The slice from GetCriteria to the second search holds the switch back to the criteria,
        // which keeps gearbox both listed and selected.
        String back = out.substring(out.indexOf("> press GetCriteria"), out.lastIndexOf("> press _AD_0"));
        assertTrue(back.contains("dialog unstacked FullTextSearchResults\ntop dialog DocumentFullTextSearchCriteria ")
                && back.contains("items=[gearbox] selection=gearbox"), out);
        String handed = out.substring(out.indexOf("> press SomeCommand"));
        // A toolbar command the results dialog does not handle is passed on, and the results
        // dialog stays on top.
        assertTrue(handed.contains("toolbar command SomeCommand\ntop dialog FullTextSearchResults "), out);
    }

    @Test
    void preferredIterationsOnlyThenClear() throws Exception
    {
        // The second criteria dialog sets both preferred checkboxes and presses _AD_1. The later
        // assertions show that this empties the combo selection and unchecks every box.
        String out = PortalRun.run("open DocumentFullTextSearchCriteria", "set _chkPIteration true", "set _cmbText gearbox",
                "press _AD_0", "open DocumentFullTextSearchCriteria", "set _cmbText housing", "set _chkPIteration true",
                "set _chkPRevision true", "press _AD_1");
        // With preferred iterations only, the gearbox search returns iter2 alone.
        assertTrue(out.contains("-> ok {oResults=[iter2]}") && out.contains("rows=[iter2 \"Gear housing iteration 2\"]"), out);
        String cleared = out.substring(out.lastIndexOf("> press _AD_1"));
        // "selection=" followed by a newline means an empty combo selection, and no checkbox may
        // report state=true.
        assertTrue(cleared.contains("selection=\n") && !cleared.contains("state=true"), out);
    }
}
