// Stand-in for the portal: gives the type engine of the stand-in's store.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVITypeModel;
import standin.Store;

public class ENOVTypeFactory
{
    public static ENOVITypeModel getTypeEngine(ENOVILogonToken iToken)
    {
        return Store.get();
    }
}
