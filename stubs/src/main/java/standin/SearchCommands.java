// Stand-in for the portal: server commands on the store.
package standin;

public class SearchCommands
{
}
