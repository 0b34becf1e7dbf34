package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docdownload;

/**
 * <code>Document</code> is the document view command with the download
 * forced.
 */
public class Document extends
        com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview.Document
{
    /**
     * @see com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview.Document#forceDownload()
     */
    @Override
    protected boolean forceDownload()
    {
        // Fixed to true, so every run of this command takes the download path.
        return true;
    }
}
