// Stand-in for the portal: file helpers.
package com.dassault_systemes.catjsystem;

import java.io.File;

public class CATUtilities
{
    public static File[] searchFiles(String rootPath, String relativeFolder, String fileName)
    {
        if (rootPath == null)
        {
            return new File[0];
        }
        File file = new File(new File(rootPath, relativeFolder), fileName);
        return file.isFile() ? new File[] { file } : new File[0];
    }
}
