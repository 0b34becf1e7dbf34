/*
 * Evaluates three enablement rules on chosen objects, with "-" standing for no object, and
 * compares the enabled or disabled line that each prints, in order.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RulesTest
{
    @Test
    void eachRuleEnablesSomeObjectsAndDisablesOthers() throws Exception
    {
        // rev1 is checked out between the download rules on url1 and on rev1; that run prints
        // neither word, so it adds no result.
        String out = PortalRun.run("rule DocEnableCreateFormat file1", "rule DocEnableCreateFormat file2", "rule DocEnableCreateFormat url1",
                "rule DocEnableCreateFormat rev1", "rule DocEnableCreateFormat -", "rule DocEnableDownload file1", "rule DocEnableDownload url1",
                "run doccheckout.DocCommon rev1", "rule DocEnableDownload rev1", "rule DocEnableDownload -",
                "rule DocIsNotPrefIterANDNotFinal iter1", "rule DocIsNotPrefIterANDNotFinal iter2", "rule DocIsNotPrefIterANDNotFinal -");
        // The twelve results in order: create-format gives file1 on, file2, url1 and rev1 off,
        // none on; download gives file1 on, url1 and rev1 off, none on; the iteration rule gives
        // iter1 on, iter2 off, none on.
        assertEquals("enabled disabled disabled disabled enabled enabled disabled disabled enabled enabled disabled enabled",
                String.join(" ", out.lines().filter(l -> l.matches("enabled|disabled")).toList()));
    }
}
