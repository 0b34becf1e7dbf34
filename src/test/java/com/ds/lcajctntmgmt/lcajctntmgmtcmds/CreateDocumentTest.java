/*
 * Walks the create-document dialog through its validation checks and through its URL and cancel
 * branches. The first test presses OK while the required Identifier is empty, then uploads an
 * empty file, then a real one. It checks that the server creation runs once, only after the value
 * is given, and that the stored file keeps its bytes, size, format and vault. The second test uses
 * a URL in place of a file and rejects a malformed one. It also shows that cancelling after a
 * revision was created deletes that revision.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import standin.Store;
import standin.StoreObject;

class CreateDocumentTest
{
    @Test
    void requiredAttributeThenEmptyFileThenFile() throws Exception
    {
        Path dir = Files.createTempDirectory("up");
        Files.writeString(dir.resolve("note.txt"), "hello gear\n");
        Files.writeString(dir.resolve("empty.txt"), "");
        String out = PortalRun.run("run lcacreate.Document", "press OK", "set V_ID DOC-500", "press OK",
                "upload " + dir.resolve("empty.txt"), "upload " + dir.resolve("note.txt"));
        // The type and vault lists are filled from the sample store, with VaultA selected first,
        // and the required field's title carries an asterisk.
        assertTrue(out.contains("items=[Document, DocRevision]") && out.contains("items=[VaultA, VaultB] selection=VaultA")
                && out.contains("V_ID [CATTextField] title=\"Identifier *\""), out);
        // The required-value error must come before the first server creation line, so creation
        // waits for V_ID.
        assertTrue(out.indexOf("message error: A value is required for Identifier.") < out.indexOf("server CreateDocRevisionCmd"), out);
        // Splitting on the command name gives two parts only when it occurs once and not at the
        // very end, so the empty upload did not create a second revision.
        assertEquals(2, out.split("server CreateDocRevisionCmd").length, out);
        assertTrue(out.contains("message error: The file empty.txt is empty"), out);
        Store store = PortalRun.portal.store;
        // The uploaded file is the first element of the Files relation of the created revision
        // rev.1.
        StoreObject file = store.find(store.find("rev.1").relation("Files").firstElement());
        assertEquals("note.txt", file.name);
        assertEquals("hello gear\n", Files.readString(store.vaultFile(file.vaultDoc).toPath()));
        // The size 11 is the byte length of "hello gear\n": ten characters plus the newline.
        assertEquals("text/plain 11 VaultA", file.getAttrString("V_format_type") + " " + file.getAttrString("V514_FileSize") + " " + file.getAttrString("V_VaultName"));
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {UUID=" + file.uuid) && out.contains("notification ObjectUpdated " + file.uuid), out);
    }

    @Test
    void urlDocumentAndCancel() throws Exception
    {
        // Setting _urlCB and pressing onURLOption switches the dialog to URL mode. The first OK is
        // refused for "not a url" and the second succeeds. A second document is then created with
        // OK and cancelled.
        String out = PortalRun.run("run lcacreate.Document", "set V_ID DOC-600", "set _urlCB true", "press onURLOption",
                "set _url not a url", "press OK", "set _url http://www.example.com/pump.html", "press OK",
                "run lcacreate.Document", "set V_ID DOC-700", "press OK", "press Cancel");
        assertTrue(out.contains("message error: The URL not a url is not valid."), out);
        StoreObject file = PortalRun.portal.store.find(PortalRun.portal.store.find("rev.1").relation("Files").firstElement());
        // For a URL document, vaultDoc holds the URL itself and isURL is set.
        assertTrue(file.isURL && file.vaultDoc.equals("http://www.example.com/pump.html"), out);
        // Cancel after OK deletes the revision just created, rev.3, through DocumentDeleteCmd, so
        // the store no longer has it.
        assertTrue(out.contains("server DocumentDeleteCmd {iDocUUID=[rev.3]"), out);
        assertNull(PortalRun.portal.store.find("rev.3"));
    }
}
