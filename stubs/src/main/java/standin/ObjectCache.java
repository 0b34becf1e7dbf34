// Stand-in for the portal: the client's cache of objects read from the server.
package standin;

public class ObjectCache
{
    public void clear()
    {
        Portal.get().print("cache cleared");
    }

    public void clear(String iUUID)
    {
        Portal.get().print("cache cleared for " + iUUID);
    }
}
