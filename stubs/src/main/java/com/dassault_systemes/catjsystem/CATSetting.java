// Stand-in for the portal: user settings, one properties file per repository.
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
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

    public CATSetting(CATEnv env, boolean readOnly)
    {
        _folder = new File(env.getValue("CATSettingPath", "target/settings"));
    }

    public CATAttribute[] getAttributes(String repo) throws CATSettingException
    {
        TreeSet<String> names = new TreeSet<>(read(repo).stringPropertyNames());
        CATAttribute[] attributes = new CATAttribute[names.size()];
        int i = 0;
        for (String name : names)
        {
            attributes[i] = new CATAttribute();
            attributes[i]._name = name;
            i++;
        }
        return attributes;
    }

    public String getString(String repo, String name, String defaultValue) throws CATSettingException
    {
        return read(repo).getProperty(name, defaultValue);
    }

    public void setString(String repo, String name, String value)
    {
        try
        {
            load(repo).setProperty(name, value);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void saveRepo(String repo) throws CATSettingException
    {
        _folder.mkdirs();
        try (Writer writer = new FileWriter(file(repo)))
        {
            read(repo).store(writer, null);
        }
        catch (IOException e)
        {
            throw new CATSettingException("Can't write settings of " + repo + ": " + e.getMessage());
        }
    }

    private Properties read(String repo) throws CATSettingException
    {
        try
        {
            return load(repo);
        }
        catch (IOException e)
        {
            throw new CATSettingException("Can't read settings of " + repo + ": " + e.getMessage());
        }
    }

    private Properties load(String repo) throws IOException
    {
        Properties properties = _repos.get(repo);
        if (properties == null)
        {
            properties = new Properties();
            if (file(repo).exists())
            {
                try (Reader reader = new FileReader(file(repo)))
                {
                    properties.load(reader);
                }
            }
            _repos.put(repo, properties);
        }
        return properties;
    }

    private File file(String repo)
    {
        return new File(_folder, repo + ".properties");
    }
}
