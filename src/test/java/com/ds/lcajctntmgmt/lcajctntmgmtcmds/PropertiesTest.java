/*
 * Checks the properties command. On fromuid it opens the properties of rev1 instead. On a report
 * template it refreshes the template's keywords.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PropertiesTest
{
    @Test
    void propertiesOfTheCheckedInFromObject() throws Exception
    {
        String out = PortalRun.run("run pprproperties.Document fromuid");
        // The dialog and its V_ID label both belong to rev1, not to fromuid.
        assertTrue(out.contains("dialog stacked lcaProperties {UUID=rev1, UUIDs=[rev1]}") && out.contains("rev1.V_ID [CATLabel] title=\"DOC-100\""), out);
    }

    @Test
    void reportTemplateKeywordsRefreshed() throws Exception
    {
        String out = PortalRun.run("run pprproperties.DocFormatFile rpt1");
        assertTrue(out.contains("dialog stacked lcaProperties {UUID=rpt1, UUIDs=[rpt1]}"), out);
        // The refreshed keywords are stored as one comma-joined value with no spaces.
        assertEquals("AUTHOR,MONTH,PROJECT", PortalRun.portal.store.find("rpt1").getAttrString("V_keywords"));
    }
}
