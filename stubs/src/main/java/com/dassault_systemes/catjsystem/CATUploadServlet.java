// Stand-in for the portal: routes a posted file to the uploader registered under the form's id.
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.pprnblcabase.upload.VaultFileUploader;
import java.util.Hashtable;

public class CATUploadServlet
{
    private static final Hashtable<String, VaultFileUploader> _uploaders = new Hashtable<>();

    public static void register(VaultFileUploader iUploader)
    {
        _uploaders.put(iUploader.getID(null), iUploader);
    }

    public static void unregister(VaultFileUploader iUploader)
    {
        _uploaders.remove(iUploader.getID(null));
    }

    /** The uploader registered under a form's id; a form without one takes no file. */
    public static VaultFileUploader getUploader(String iID)
    {
        VaultFileUploader uploader = iID == null ? null : _uploaders.get(iID);
        if (uploader == null)
            throw new IllegalStateException("the upload form takes no file now");
        return uploader;
    }
}
