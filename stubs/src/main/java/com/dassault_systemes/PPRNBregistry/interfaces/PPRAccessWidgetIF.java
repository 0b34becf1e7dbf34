// Stand-in for the portal: a widget placed on the portal's access (search) pages.
package com.dassault_systemes.PPRNBregistry.interfaces;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription;

public interface PPRAccessWidgetIF
{
    void setAdapter(String iAdapter);

    void setEnvironment(String iEnvironment);

    void setType(String iType);

    void setCriteria(PPRCriteria iCriteria);

    PPRCriteria getCriteria();

    ActionDescription[] getAccessSupportedActions();
}
