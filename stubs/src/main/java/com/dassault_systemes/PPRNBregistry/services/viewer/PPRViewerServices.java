// Stand-in for the portal: which file extensions the browser can open itself.
package com.dassault_systemes.PPRNBregistry.services.viewer;

import com.dassault_systemes.catjsystem.CATSession;
import java.util.Arrays;
import java.util.List;

public class PPRViewerServices
{
    private static final List<String> OPEN = Arrays.asList("txt", "htm", "html", "xml", "pdf", "gif", "jpg", "jpeg", "png");

    public static boolean isOpenExtension(CATSession iSession, String iExtension)
    {
        return OPEN.contains(iExtension.toLowerCase());
    }
}
