// Stand-in for the portal: user settings, one properties file per repository in the settings folder (CATSettingPath).
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

public class CATSetting
{
    private final File _folder;
    private final Map<String, Properties> _repos = new HashMap<>();

    public static class CATAttribute
    {
        public String _name;
    }

    public CATSetting(CATEnv iEnv, boolean iReadOnly)
    {
        _folder = new File(iEnv.getValue("CATSettingPath", "target/settings"));
    }

    /** The repository's attributes, by name. */
    public CATAttribute[] getAttributes(String iRepo) throws CATSettingException
    {
        TreeSet<String> names = new TreeSet<>(read(iRepo).stringPropertyNames());
        CATAttribute[] attributes = new CATAttribute[names.size()];
        int i = 0;
        for (String name : names)
        {
            attributes[i] = new CATAttribute();
            attributes[i++]._name = name;
        }
        return attributes;
    }

    public String getString(String iRepo, String iName, String iDefault) throws CATSettingException
    {
        return read(iRepo).getProperty(iName, iDefault);
    }

    public void setString(String iRepo, String iName, String iValue) throws CATSettingException
    {
        read(iRepo).setProperty(iName, iValue);
    }

    public void saveRepo(String iRepo) throws CATSettingException
    {
        _folder.mkdirs();
        try (Writer writer = new FileWriter(file(iRepo)))
        {
            read(iRepo).store(writer, null);
        }
        catch (IOException e)
        {
            throw new CATSettingException("Can't write settings of " + iRepo + ": " + e.getMessage());
        }
    }

    /** The repository as last read from its file, with the changes since. */
    private Properties read(String iRepo) throws CATSettingException
    {
        Properties properties = _repos.get(iRepo);
        if (properties != null)
            return properties;
        properties = new Properties();
        if (file(iRepo).exists())
            try (Reader reader = new FileReader(file(iRepo)))
            {
                properties.load(reader);
            }
            catch (IOException e)
            {
                throw new CATSettingException("Can't read settings of " + iRepo + ": " + e.getMessage());
            }
        _repos.put(iRepo, properties);
        return properties;
    }

    private File file(String iRepo)
    {
        return new File(_folder, iRepo + ".properties");
    }
}
