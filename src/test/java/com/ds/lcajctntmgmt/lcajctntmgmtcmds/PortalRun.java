package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import standin.Console;
import standin.Portal;

/** Test helper: runs console actions on a fresh copy of the sample store and returns what the portal printed. */
public class PortalRun
{
    public static Portal portal;

    public static String run(String... iActions) throws Exception
    {
        return runOn("stubs/data/sample.store", null, iActions);
    }

    /** The same on another data file and, when not null, another install path of the plug-in. */
    public static String runOn(String iDataFile, String iInstallPath, String... iActions) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, "UTF-8");
        System.setProperty("standin.vault", Files.createTempDirectory("vault").toString());
        System.setProperty("standin.settings", Files.createTempDirectory("settings").toString());
        portal = Console.open(iDataFile, out);
        if (iInstallPath != null)
            portal.session.getEnv().setValue("CATInstallPath", iInstallPath);
        Console console = new Console(portal, out);
        for (String action : iActions)
            console.action(action);
        return bytes.toString("UTF-8");
    }
}
