/*
 * Checks how the full-text search reads its server list from a fulltextserverconfig.xml written
 * under a temporary install path for each case. An unreachable server is reported and no results
 * open. Several entries for one host and port, in any letter case, still give a single hit list.
 * An entry without a port is reported as a configuration error while the search still runs. An
 * entry without a collection is accepted as a running server.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import standin.FullTextServer;

/** FTSEngineCommand's server settings, each case with its own fulltextserverconfig.xml. */
class FullTextSettingsTest
{
    /**
     * Builds one server entry for a host or host:port, always with the collection ctntdocs.
     */
    private static String server(String iHost)
    {
        return "<server><ftServerHost>" + iHost + "</ftServerHost><collection>ctntdocs</collection></server>";
    }

    /** Searches "gearbox" with the plug-in's install path holding a settings file with these servers. */
    private static String search(String iServers) throws Exception
    {
        Path config = Files.createTempDirectory("install").resolve("resources/fulltextconfig/fulltextserverconfig.xml");
        Files.createDirectories(config.getParent());
        // ftsInstalled is always TRUE; only the server entries vary between cases.
        Files.writeString(config, "<FullTextServers><ftsInstalled>TRUE</ftsInstalled>" + iServers + "</FullTextServers>");
        // Three getParent calls climb from the file back to the install directory, which runOn
        // sets as CATInstallPath.
        return PortalRun.runOn("stubs/data/sample.store", config.getParent().getParent().getParent().toString(),
                "open DocumentFullTextSearchCriteria", "set _cmbText gearbox", "press _AD_0");
    }

    @Test
    void anUnreachableServerIsReportedAndNothingIsShown() throws Exception
    {
        // Port 1 on localhost normally has no listener, so the search reports the server as not
        // running.
        String out = search(server("localhost:1"));
        assertTrue(out.contains("message info: Start the full-text server on localhost,"), out);
        assertTrue(out.contains("message error: The full-text server localhost:1/") && out.contains("status failure: The full-text server is not running."), out);
        assertFalse(out.contains("FullTextSearchResults"), out);
    }

    @Test
    void serversOfOneHostMergeAHostWithoutPortIsAConfigurationErrorAndOneWithoutCollectionIsAlive() throws Exception
    {
        // The same port that FullTextSearchTest uses, read from the plug-in's configuration.
        String host = "localhost:" + FullTextServer.configuredPort(FullTextSearchTest.CONFIG);
        FullTextServer running = FullTextServer.start(FullTextServer.configuredPort(FullTextSearchTest.CONFIG), new File("stubs/data/fulltext"));
        try
        {
            // Four entries: one with no port, then the same host:port three times, once in upper
            // case, for example LOCALHOST:port.
            String out = search(server("localhost") + server(host) + server(host.toUpperCase()) + server(host));
            assertTrue(out.contains("message info: Each full-text server in fulltextserverconfig.xml needs a host and a port"), out);
            assertTrue(out.contains("status failure: The full-text server settings in fulltextserverconfig.xml are not valid."), out);
            // The hits are still listed once each, as iter1 and iter2, despite the repeated
            // entries and the configuration error.
            assertTrue(out.contains("server GetFTSDataObjectCmd {UUIDs=[iter1, iter2],"), out);
            // Here the single entry has a host and port but no collection element.
            out = search("<server><ftServerHost>" + host + "</ftServerHost></server>");
            assertTrue(out.contains("dialog stacked FullTextSearchResults") && !out.contains("status failure"), out);
        }
        finally
        {
            running.stop();
        }
    }
}
