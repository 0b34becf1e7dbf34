/*
 * Document revision view command with the download always forced.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docdownload;

public class DocRevision extends
        com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview.DocRevision
{
    @Override
    protected boolean forceDownload()
    {
        return true;
    }
}
