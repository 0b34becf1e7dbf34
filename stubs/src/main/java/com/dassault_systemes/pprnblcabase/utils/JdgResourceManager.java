// Stand-in for the portal: reads texts from the message files (resources/msg/NAME.properties on the class path).
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JdgResourceManager
{
    public static String getStringValue(CATSession iSession, String iFile, String iKey, String iDefault)
    {
        Properties texts = new Properties();
        try (InputStream in = JdgResourceManager.class.getResourceAsStream("/resources/msg/" + iFile + ".properties"))
        {
            if (in != null)
                texts.load(in);
        }
        catch (IOException e)
        {
            return iDefault;
        }
        return texts.getProperty(iKey, iDefault);
    }
}
