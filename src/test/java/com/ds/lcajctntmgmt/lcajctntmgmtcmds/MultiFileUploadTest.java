/*
 * Checks the parameters handed to the multi-file upload applet. The defaults are built from the
 * sample store's vaults and attributes. An LCAJFileUpload.xml under the install path overrides
 * them. A store with no vault gets a hidden applet and an error label instead.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class MultiFileUploadTest
{
    @Test
    void appletParameters() throws Exception
    {
        String out = PortalRun.run("run docmultifileupload.DocCommon");
        // Each vault name ends with a semicolon and each attribute title with a comma, which gives
        // "Identifier,," inside the printed map.
        assertTrue(out.contains("params={BGColor=250,231,195, CustomAttributes=V_ID, CustomAttributesTitle=Identifier,, DefaultVault=VaultA, ENOVIAType=DocCommon, "
                + "FailureImage=/portal/file/resources/graphic/jdgfilter_delete.gif, RollingImage=/portal/file/resources/graphic/rolling.gif, "
                + "SuccessImage=/portal/file/resources/graphic/jdgfilter_ok.gif, TableHilightColor=255,255,255, TableSecondaryColor=0,0,0, VaultNameList=VaultA;VaultB;}"), out);
    }

    @Test
    void settingsFileOverrides() throws Exception
    {
        Path install = Files.createTempDirectory("install");
        Files.createDirectories(install.resolve("resources/applet"));
        Files.writeString(install.resolve("resources/applet/LCAJFileUpload.xml"),
                "<Settings><BGColor>1,2,3</BGColor><SuccessImage>img/ok.png</SuccessImage><CustomAttributes>V_ID;V_description</CustomAttributes></Settings>");
        String out = PortalRun.runOn("stubs/data/sample.store", install.toString(), "run docmultifileupload.DocCommon");
        // A relative image path from the settings file is prefixed with /portal/, and the two
        // attributes appear as Identifier and Description.
        assertTrue(out.contains("BGColor=1,2,3") && out.contains("SuccessImage=/portal/img/ok.png")
                && out.contains("CustomAttributesTitle=Identifier,Description,"), out);
    }

    @Test
    void noVaultHidesTheApplet() throws Exception
    {
        // A store holding only a type line has no vault to offer.
        Path data = Files.writeString(Files.createTempFile("novault", ".store"), "type DocCommon\n");
        String out = PortalRun.runOn(data.toString(), "none", "run docmultifileupload.DocCommon");
        assertTrue(out.contains("errroLabel [CATLabel] title=\"No vault server is available!\"") && out.contains("[LCAJDialogApplet] visible=false"), out);
    }
}
