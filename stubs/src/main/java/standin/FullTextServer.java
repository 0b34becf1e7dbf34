// Stand-in for the portal: a small full-text server indexing text files by collection.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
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

public class FullTextServer
{
    private final HttpServer _server;
    private final Map<String, Map<String, Set<String>>> _collections = new HashMap<>();

    private FullTextServer(HttpServer server)
    {
        _server = server;
    }

    public static FullTextServer start(int port, String rootUri, File collectionsFolder)
    {
        try
        {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            FullTextServer fts = new FullTextServer(server);
            fts.index(collectionsFolder);
            server.createContext("/" + rootUri + "/query", fts::handleQuery);
            server.createContext("/" + rootUri + "/alive", fts::handleAlive);
            server.start();
            return fts;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void stop()
    {
        _server.stop(0);
    }

    private void index(File collectionsFolder) throws IOException
    {
        File[] folders = collectionsFolder.listFiles(File::isDirectory);
        if (folders == null)
        {
            return;
        }
        for (File folder : folders)
        {
            Map<String, Set<String>> objects = new TreeMap<>();
            File[] files = folder.listFiles((dir, name) -> name.endsWith(".txt"));
            for (File file : files)
            {
                String id = file.getName().substring(0, file.getName().length() - 4);
                objects.put(id, words(Files.readString(file.toPath(), StandardCharsets.UTF_8)));
            }
            _collections.put(folder.getName(), objects);
        }
    }

    private static Set<String> words(String text)
    {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{Nd}]+")));
        words.remove("");
        return words;
    }

    private void handleQuery(HttpExchange exchange) throws IOException
    {
        Map<String, String> params = params(exchange);
        Map<String, Set<String>> objects = _collections.get(params.getOrDefault("collection", ""));
        if (objects == null)
        {
            answer(exchange, 404, "Unknown collection");
            return;
        }
        Set<String> queryWords = words(params.getOrDefault("q", ""));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Set<String>> object : objects.entrySet())
        {
            if (object.getValue().containsAll(queryWords))
            {
                body.append(object.getKey()).append('\n');
            }
        }
        answer(exchange, 200, body.toString());
    }

    private void handleAlive(HttpExchange exchange) throws IOException
    {
        String collection = params(exchange).getOrDefault("collection", "");
        if (collection.isEmpty() || _collections.containsKey(collection))
        {
            answer(exchange, 200, "OK");
        }
        else
        {
            answer(exchange, 404, "Unknown collection");
        }
    }

    private static Map<String, String> params(HttpExchange exchange)
    {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null)
        {
            for (String pair : query.split("&"))
            {
                int equals = pair.indexOf('=');
                if (equals > 0)
                {
                    params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException
    {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }
}
