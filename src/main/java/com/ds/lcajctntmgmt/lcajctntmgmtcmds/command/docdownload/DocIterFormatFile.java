/*
 * Download variant of the document view command for iterations. It forces download and hands the
 * first selected object to the inherited two-argument execute.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docdownload;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;

public class DocIterFormatFile extends
        com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.docview.Document
{
    @Override
    protected boolean forceDownload()
    {
        return true;
    }

    @Override
    public void execute(CATSession session)
    {
        ENOVIDataObject[] objects = getObjects(session);
        // Only the first selection is used, and a container is unwrapped to its internal data
        // object first.
        if (objects[0] instanceof ENOVIDataObjectContainer)
        {
            execute(session,
                    ((ENOVIDataObjectContainer) objects[0])
                            .getInternalDataObject());
        }
        else
        {
            execute(session, objects[0]);
        }
    }

}
