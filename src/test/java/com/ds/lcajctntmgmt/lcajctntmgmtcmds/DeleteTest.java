/*
 * Checks deletion through the delete-iteration command and through the portal's generic delete.
 * Deleting an iteration asks the server for the next preferred one and opens its ID card. The
 * generic delete sends each object type with its own flag and type, or as a folder or TOC
 * parameter. A second delete of an object already removed fails at selection.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DeleteTest
{
    /**
     * Prefix of the portal's generic delete action; each call appends the UUID of the object to
     * delete.
     */
    private static final String DELETE = "run com.ds.lcajappbase.lcajappcmds.command.lcadelete.Generic ";

    @Test
    void deletingThePreferredIterationShowsTheNextPreferred() throws Exception
    {
        String out = PortalRun.run("run docdeleteiteration.Document iter2");
        assertTrue(out.contains("DocumentDeleteCmd {iDocUUID=[iter2], iFlagstring=ENOVIA_VPMDocumentIteration, iType=Document} -> ok"), out);
        // The preferred lookup uses the deleted iteration's UUID and returns iter1, whose ID card
        // is opened next.
        assertTrue(out.contains("DocumentGetPreferredCmd {iRevUUID=iter2, iFlagstring=ENOVIA_VPMDocumentIteration} -> ok {oResults=[iter1]}"), out);
        assertTrue(out.contains("dialog stacked lcaIDCardOpen {UUID=iter1"), out);
    }

    @Test
    void thePortalsDeleteRunsWithTheParametersOfEachTypesLogic() throws Exception
    {
        // toc1 is deleted twice; the second attempt fails because the object can no longer be
        // selected.
        String out = PortalRun.run(DELETE + "file2", DELETE + "iter1", DELETE + "rev1", DELETE + "fld1", DELETE + "toc1", DELETE + "toc1");
        assertTrue(out.contains("lcaDeleteCmd {iFlagstring=ENOVIA_VPMDocumentIterationFormat, iType=Document, iDocUUID=[file2]} -> ok"), out);
        assertTrue(out.contains("lcaDeleteCmd {iFlagstring=ENOVIA_VPMDocumentIteration, iType=Document, iDocUUID=[iter1]} -> ok"), out);
        assertTrue(out.contains("lcaDeleteCmd {iFlagstring=ENOVIA_VPMDocumentRevision, iType=DocRevision, iDocUUID=[rev1]} -> ok"), out);
        // The folder is sent as iFolderUUID=[fld1.m] rather than as fld1, yet fld1 is still gone
        // afterwards.
        assertTrue(out.contains("lcaDeleteCmd {iFolderUUID=[fld1.m]} -> ok"), out);
        assertTrue(out.contains("lcaDeleteCmd {iTOCUUID=[toc1]} -> ok"), out);
        assertTrue(out.contains("error: java.lang.IllegalArgumentException: no object toc1 to select"), out);
        // Every object deleted here, including toc1, must be absent from the store.
        for (String uuid : new String[] { "file2", "iter1", "rev1", "fld1", "toc1" })
            assertNull(PortalRun.portal.store.find(uuid), uuid);
    }
}
