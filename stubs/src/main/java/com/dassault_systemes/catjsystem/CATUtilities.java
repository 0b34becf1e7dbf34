// Stand-in for the portal: file helpers.
package com.dassault_systemes.catjsystem;

import java.io.File;

public class CATUtilities
{
    /** The file of that name in the folder under the root path: one file, or none. */
    public static File[] searchFiles(String iRootPath, String iFolder, String iFileName)
    {
        File file = iRootPath == null ? null : new File(new File(iRootPath, iFolder), iFileName);
        return file != null && file.isFile() ? new File[] { file } : new File[0];
    }
}
