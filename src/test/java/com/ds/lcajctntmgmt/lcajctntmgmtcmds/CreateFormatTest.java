/*
 * Checks the create-format command. On a format file, it uploads a new file into the same revision
 * as a non-primary format. On a revision that has no file, it opens the check-in dialog on that
 * revision instead.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import standin.StoreObject;

class CreateFormatTest
{
    @Test
    void newFormatBesideTheFile() throws Exception
    {
        Path page = Files.writeString(Files.createTempDirectory("up").resolve("page.html"), "<p>housing</p>");
        String out = PortalRun.run("run doccreateformat.DocFormatFile file1", "upload " + page);
        assertTrue(out.contains("server DocumentCreateFormatCmd {iObject=file1") && out.contains("status success"), out);
        // The new format is the last element of rev1's Files relation, next to file1.
        StoreObject format = PortalRun.portal.store.find(PortalRun.portal.store.find("rev1").relation("Files").lastElement());
        assertEquals("page.html text/html FALSE", format.name + " " + format.getAttrString("V_format_type") + " " + format.getAttrString("V_IsPrimary"));
    }

    @Test
    void revisionWithoutFileOpensCheckIn() throws Exception
    {
        String out = PortalRun.run("run doccreateformat.DocRevision rev2");
        // The check-in dialog opens on rev2 itself, since there is no file to attach the format
        // to.
        assertTrue(out.contains("dialog stacked ctntDocumentCheckIn {AllowsURL=true, Noun=DocIteration, Type=DocIteration, UUID=rev2"), out);
    }
}
