// Stand-in for the portal: reads the plug-in's registry file (dialogs, delete logic, type user exits).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Registry
{
    public static final String FILE = "/resources/registry.properties";
    private static Properties _entries;

    public static String get(String iKey)
    {
        if (_entries == null)
        {
            _entries = new Properties();
            try (InputStream in = Registry.class.getResourceAsStream(FILE))
            {
                if (in != null)
                    _entries.load(in);
            }
            catch (IOException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return _entries.getProperty(iKey);
    }

    /** A new instance of the class registered under the key, or null when none is. */
    public static Object create(String iKey)
    {
        String name = get(iKey);
        try
        {
            return name == null ? null : Class.forName(name).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
