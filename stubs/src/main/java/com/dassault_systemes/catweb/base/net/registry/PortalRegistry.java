// Stand-in for the portal: its registry of MIME types by file extension (reached by reflection).
package com.dassault_systemes.catweb.base.net.registry;

import java.net.URLConnection;

public class PortalRegistry
{
    public static class MIMEType
    {
        private final String _type;

        MIMEType(String iType)
        {
            _type = iType;
        }

        public String getType()
        {
            return _type;
        }
    }

    /** The MIME type of an extension, or null when it is unknown. */
    public static MIMEType getMIMETypesForExtension(String iExtension)
    {
        String type = URLConnection.getFileNameMap().getContentTypeFor("file." + iExtension);
        return type == null ? null : new MIMEType(type);
    }
}
