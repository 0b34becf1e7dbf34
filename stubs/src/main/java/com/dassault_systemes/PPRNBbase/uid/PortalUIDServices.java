// Stand-in for the portal: makes a PortalUID from UID/TYPE/ID, UID/ID or a bare UUID (the type from the store).
package com.dassault_systemes.PPRNBbase.uid;

import standin.Store;
import standin.StoreObject;

public class PortalUIDServices
{
    public static PortalUID convertToUID(String iText)
    {
        String text = iText.startsWith("UID/") ? iText.substring(4) : iText;
        int slash = text.lastIndexOf('/');
        if (slash >= 0)
            return new PortalUID(text.substring(0, slash), text.substring(slash + 1));
        StoreObject object = Store.get().find(text);
        return new PortalUID(object == null ? null : object.type, text);
    }
}
