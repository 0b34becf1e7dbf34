package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.lcadocfileattach;

import com.ds.lcajappbase.lcajappcmds.command.lcadocfileattach.Generic;

/*----------------------------------------------------------------------------
Description: LCA attach files to existing Doc Object on Folder
-----------------------------------------------------------------------------*/
public class Folder extends Generic
{

    /**
     * Files are attached to the folder through the "Contents" relation.
     */
    public String getAttachRelation()
    {
        return "Contents"; // NLS-SKIP
    }

    /**
     * This returns an empty string, never null.
     */
    public String getAttachRelationType()
    {
        return "";
    }
}
