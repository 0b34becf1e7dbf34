/*
 * Customizes a type definition by hiding the V_ID and V508_IsTemplate attributes and returning the
 * same type object; the data object and attribute path passed in are not used.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.userexit;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVAccessType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomType;

public class DocRevSheetsTypeDef implements ENOVICustomType 	{
	
    public DocRevSheetsTypeDef() 
    {
    }

	public ENOVIType modifyTypeDef( ENOVAccessType type, ENOVIDataObject dobject, String attributePath )
	{
		type.setVisible("V_ID",false);
		type.setVisible("V508_IsTemplate",false);
	    return type;
	}
}
