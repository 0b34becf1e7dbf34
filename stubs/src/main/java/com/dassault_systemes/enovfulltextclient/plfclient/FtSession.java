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
    private final URL _rootURL;

    public FtSession(URL iRootURL)
    {
        _rootURL = iRootURL;
    }

    /** The ids of the collection's objects whose text holds every word of the query. */
    public FtResultSet query(String iCollection, String iQuery) throws FtException
    {
        try
        {
            HttpURLConnection connection = open("/query?collection=" + encode(iCollection) + "&q=" + encode(iQuery));
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new FtException("Full-text server answered HTTP " + connection.getResponseCode());
            List<String> ids = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)))
            {
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                    if (!line.isEmpty())
                        ids.add(line);
            }
            return new FtResultSet(ids);
        }
        catch (IOException e)
        {
            throw new FtException("Full-text server unreachable: " + e.getMessage());
        }
    }

    /** Whether the server is up and, when one is named, has the collection. */
    public boolean isAlive(String iCollection) throws FtException
    {
        try
        {
            return open(iCollection == null ? "/alive" : "/alive?collection=" + encode(iCollection)).getResponseCode() == HttpURLConnection.HTTP_OK;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public void close()
    {
    }

    private HttpURLConnection open(String iPath) throws IOException
    {
        return (HttpURLConnection) new URL(_rootURL + iPath).openConnection();
    }

    private static String encode(String iValue)
    {
        return iValue == null ? "" : URLEncoder.encode(iValue, StandardCharsets.UTF_8);
    }
}
