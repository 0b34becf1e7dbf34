// Stand-in for the portal: a client session with a full-text server over HTTP.
package com.dassault_systemes.enovfulltextclient.plfclient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FtSession
{
    private final URL _rootUrl;

    public FtSession(URL rootUrl)
    {
        _rootUrl = rootUrl;
    }

    public FtResultSet query(String collection, String query) throws FtException
    {
        String path = "/query?collection=" + encode(collection) + "&q=" + encode(query);
        try
        {
            HttpURLConnection connection = open(path);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
            {
                throw new FtException("Full-text server answered HTTP " + code);
            }
            List<String> ids = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)))
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    if (!line.isEmpty())
                    {
                        ids.add(line);
                    }
                }
            }
            return new FtResultSet(ids);
        }
        catch (IOException e)
        {
            throw new FtException("Full-text server unreachable: " + e.getMessage());
        }
    }

    public boolean isAlive(String collection) throws FtException
    {
        String path = collection == null ? "/alive" : "/alive?collection=" + encode(collection);
        try
        {
            return open(path).getResponseCode() == HttpURLConnection.HTTP_OK;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public void close()
    {
    }

    private HttpURLConnection open(String path) throws IOException
    {
        return (HttpURLConnection) new URL(_rootUrl.toString() + path).openConnection();
    }

    private static String encode(String value)
    {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
