// Stand-in for the portal: a type user exit, which may change how a type's attributes are shown.
package com.dassault_systemes.pprnblcabase.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVAccessType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;

public interface ENOVICustomType
{
    ENOVIType modifyTypeDef(ENOVAccessType iType, ENOVIDataObject iObject, String iAttributePath);
}
