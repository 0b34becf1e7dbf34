/*
 * Checks conversion of a document into sheet 1 of a multi-sheet document. The description typed in
 * the dialog reaches the server, the object becomes a DocRevSheet with its sheet number and
 * description, and its ID card opens. An object that is already a sheet fails instead, and the
 * dialog is unstacked.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import standin.StoreObject;

class ConvertToSheetTest
{
    @Test
    void documentBecomesSheetOne() throws Exception
    {
        // The text set in _sheetDescTxtFld arrives as iSheetDesc; iSheetNum is 1.
        String out = PortalRun.run("run docconverttosheet.DocCommon rev1", "set _sheetDescTxtFld Cover", "press OK");
        assertTrue(out.contains("server DocumentConvertToMltSheetCmd {iDocUUID=rev1, iSheetNum=1, iSheetDesc=Cover} -> ok"), out);
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {UUID=rev1"), out);
        StoreObject sheet = PortalRun.portal.store.find("rev1");
        assertEquals("DocRevSheet 1 Cover", sheet.type + " " + sheet.getAttrString("V507_SheetNum") + " " + sheet.getAttrString("V_description"));
    }

    @Test
    void sheetCannotBeConverted() throws Exception
    {
        // toc1.s1 is already a sheet, so pressing OK yields a failure status and no ID card.
        String out = PortalRun.run("run docconverttosheet.DocCommon toc1.s1", "press OK");
        assertTrue(out.contains("status failure") && out.contains("message error: Gearbox drawing set sheet 1 is already a sheet"), out);
        assertTrue(out.contains("dialog unstacked ctntDocumentConvertToMltSheet") && !out.contains("lcaIDCardOpen"), out);
    }
}
