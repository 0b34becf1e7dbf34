// Stand-in for the portal: a small full-text server indexing text files by collection.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Each folder of the collections folder is a collection; each of its text files, named after the UUID of its
 * object, is indexed by its words. Under any root URI, "query?collection=C&q=WORDS" answers the ids holding
 * every word, one a line, and "alive?collection=C" answers whether the collection exists.
 */
public class FullTextServer
{
    private final HttpServer _server;
    private final Map<String, Map<String, Set<String>>> _collections = new HashMap<>();

    private FullTextServer(HttpServer iServer)
    {
        _server = iServer;
    }

    /** The port of the first server host ("host:port") of a full-text server settings file. */
    public static int configuredPort(File iConfig) throws Exception
    {
        String host = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(iConfig)
                .getElementsByTagName("ftServerHost").item(0).getTextContent().trim();
        return Integer.parseInt(host.substring(host.indexOf(':') + 1).trim());
    }

    public static FullTextServer start(int iPort, File iCollections) throws IOException
    {
        FullTextServer fts = new FullTextServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), iPort), 0));
        fts.index(iCollections);
        fts._server.createContext("/", fts::handle);
        fts._server.start();
        return fts;
    }

    public void stop()
    {
        _server.stop(0);
    }

    private void index(File iCollections) throws IOException
    {
        File[] folders = iCollections.listFiles(File::isDirectory);
        for (File folder : folders == null ? new File[0] : folders)
        {
            Map<String, Set<String>> objects = new TreeMap<>();
            for (File file : folder.listFiles((dir, name) -> name.endsWith(".txt")))
                objects.put(file.getName().substring(0, file.getName().length() - 4), words(Files.readString(file.toPath(), StandardCharsets.UTF_8)));
            _collections.put(folder.getName(), objects);
        }
    }

    private static Set<String> words(String iText)
    {
        Set<String> words = new HashSet<>(Arrays.asList(iText.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{Nd}]+")));
        words.remove("");
        return words;
    }

    private void handle(HttpExchange iExchange) throws IOException
    {
        Map<String, String> params = params(iExchange);
        String path = iExchange.getRequestURI().getPath();
        String collection = params.getOrDefault("collection", "");
        Map<String, Set<String>> objects = _collections.get(collection);
        if (path.endsWith("/alive") && (objects != null || collection.isEmpty()))
            answer(iExchange, 200, "OK");
        else if (!path.endsWith("/query") || objects == null)
            answer(iExchange, 404, "Unknown collection " + collection);
        else
        {
            Set<String> queryWords = words(params.getOrDefault("q", ""));
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, Set<String>> object : objects.entrySet())
                if (object.getValue().containsAll(queryWords))
                    body.append(object.getKey()).append('\n');
            answer(iExchange, 200, body.toString());
        }
    }

    private static Map<String, String> params(HttpExchange iExchange)
    {
        Map<String, String> params = new HashMap<>();
        String query = iExchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&"))
        {
            int equals = pair.indexOf('=');
            if (equals > 0)
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void answer(HttpExchange iExchange, int iCode, String iText) throws IOException
    {
        byte[] bytes = iText.getBytes(StandardCharsets.UTF_8);
        iExchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        iExchange.sendResponseHeaders(iCode, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = iExchange.getResponseBody())
        {
            out.write(bytes);
        }
    }
}
