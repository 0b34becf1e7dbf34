// Stand-in for the portal (its application base): how the generic delete deletes one object of a type.
package com.ds.lcajappbase.lcajappcmds.controller.logic.delete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public interface DeleteLogicIF
{
    boolean delete(CATSession iSession, ENOVIDataObject iObject);
}
