package com.ds.lcajctntmgmt.lcajctntmgmtcmds.notification;

import com.dassault_systemes.catjdialog.CATNotification;

/**
 * Sent when the primary format of a document revision has changed; carries the revision's UUID.
 */
public class PrimaryFormatChangedNotification extends CATNotification
{
    private final String _revisionUUID;

    public PrimaryFormatChangedNotification(String iRevisionUUID)
    {
        _revisionUUID = iRevisionUUID;
    }

    public String getRevisionUUID()
    {
        return _revisionUUID;
    }

    public String toString()
    {
        return "PrimaryFormatChangedNotification " + _revisionUUID;
    }
}
