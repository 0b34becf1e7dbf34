/*
 * Checks set-primary. From a Document, it makes file2 primary in place of file1 and opens file2's
 * ID card. From a format file, it announces the file and then its revision through
 * PrimaryFormatChangedNotification. It also refreshes a template's keywords, and fails on a file
 * that is already primary.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SetPrimaryTest
{
    @Test
    void documentOpensTheIDCardOfTheNewPrimary() throws Exception
    {
        String out = PortalRun.run("run docsetprimary.Document file2");
        // Set-primary uses the set-preferred server command with the iteration-format flag.
        assertTrue(out.contains("DocumentSetPreferredCmd {iDocUUID=file2, iFlagstring=ENOVIA_VPMDocumentIterationFormat} -> ok"), out);
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {UUID=file2"), out);
        assertEquals("FALSE", PortalRun.portal.store.find("file1").getAttrString("V_IsPrimary"));
    }

    @Test
    void formatFileNotifiesItsRevisionAndRefreshesTemplateKeywords() throws Exception
    {
        String out = PortalRun.run("run docsetprimary.DocFormatFile file2", "run docsetprimary.DocFormatFile rpt1", "run docsetprimary.DocFormatFile rpt1");
        // The newline makes the revision notification follow straight after the file's update.
        assertTrue(out.contains("notification ObjectUpdated file2\nnotification PrimaryFormatChangedNotification rev1"), out);
        assertEquals("AUTHOR,MONTH,PROJECT", PortalRun.portal.store.find("rpt1").getAttrString("V_keywords"));
        assertTrue(out.contains("message error: monthly-template.txt is already primary"), out);
    }
}
