/*
 * Checks the paste-special dialog. With the Contents relation, the copied object is duplicated
 * into the folder. With another relation, the original is pasted. A copied simulation opens the
 * simulation create-special dialog in its place.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PasteSpecialTest
{
    @Test
    void contentsCopiesOtherRelationsPaste() throws Exception
    {
        String out = PortalRun.run("copy cap", "run fldpastespecial.Folder fld1", "set Relation Contents", "press OK",
                "run fldpastespecial.Folder fld1", "set Relation Reference", "press OK");
        assertTrue(out.contains("server FLDCopyContentCmd object=fld1 {iObject=cap, iRelation=Contents} -> ok {oResults=[cap.1]}"), out);
        assertTrue(out.contains("server lcaPasteCmd object=fld1 {iObject=cap, iRelation=Reference} -> ok"), out);
        // Contents ends with the copy cap.1 after rev1 and url1, the copy keeps the name Bearing
        // cap, and Reference holds the original cap.
        assertEquals("[rev1, url1, cap.1] Bearing cap [cap]", PortalRun.portal.store.find("fld1").relation("Contents") + " "
                + PortalRun.portal.store.find("cap.1").name + " " + PortalRun.portal.store.find("fld1").relation("Reference"));
    }

    @Test
    void simulationOpensSimulationCreateSpecial() throws Exception
    {
        String out = PortalRun.run("copy sim1", "run fldpastespecial.Folder fld1");
        // The simulation dialog gets both the folder and the simulation UUIDs.
        assertTrue(out.contains("dialog stacked simulationCreateSpecial {FLD_UUID=fld1, SIM_UUID=sim1, UUID=fld1"), out);
    }
}
