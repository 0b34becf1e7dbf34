/*
 * Checks that attaching an uploaded page to a folder adds a new DocFormatFile under the folder's
 * Contents relation, keeps its name, MIME format and bytes in the vault, and reports the folder as
 * updated.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import standin.StoreObject;

class AttachTest
{
    @Test
    void attachedFileLinkedUnderContents() throws Exception
    {
        Path page = Files.writeString(Files.createTempDirectory("up").resolve("page.html"), "<p>plan</p>");
        String out = PortalRun.run("run lcadocfileattach.Folder fld1", "upload " + page);
        // The new file is taken as the last element of fld1's Contents, so the check relies on the
        // attach adding it at the end.
        StoreObject file = PortalRun.portal.store.find(PortalRun.portal.store.find("fld1").relation("Contents").lastElement());
        assertEquals("DocFormatFile page.html text/html", file.type + " " + file.name + " " + file.getAttrString("V_format_type"));
        assertEquals("<p>plan</p>", Files.readString(PortalRun.portal.store.vaultFile(file.vaultDoc).toPath()));
        assertTrue(out.contains("notification ObjectUpdated fld1"), out);
    }
}
