// Stand-in for the portal: one of its own dialogs.
package standin;

public class AttachDialog
{
    public static void open(Portal iPortal, Portal.Opened iOpened)
    {
        throw new UnsupportedOperationException("AttachDialog");
    }
}
