// Stand-in for the portal: stacks dialogs for a widget's session.
package com.dassault_systemes.catjdialog;

import java.util.Hashtable;
import standin.Portal;

public class CATDocumentManager
{
    public static CATDocumentManager getDocumentManager(CATDialog iDialog)
    {
        return new CATDocumentManager();
    }

    public void stack(String iName, String iParameters)
    {
        Portal.get().stack(iName, iParameters, null);
    }

    public void stack(String iName, Hashtable iParameters)
    {
        Portal.get().stack(iName, iParameters);
    }
}
