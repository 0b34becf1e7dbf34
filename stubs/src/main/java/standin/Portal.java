// Stand-in for the portal: its session, dialog stack, clipboard and what it shows (printed to a stream).
package standin;

import com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar;
import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.PPRNBregistry.dialog.PPRWidgetDialog;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTabPage;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class Portal
{
    /** A stacked dialog: its box and its controller (a dialog controller, a widget, or null for the portal's own). */
    public static class Opened
    {
        public String name;
        public CATDialogBox box;
        public Object controller;
        public Hashtable params;
        /** What OK does in one of the portal's own dialogs. */
        public Runnable onOK;
    }

    private static Portal _current;

    public final Store store;
    public final CATSession session = new CATSession();
    public final ObjectCache cache = new ObjectCache();
    public final ENOVILogonToken token = () -> cache;
    public final CATDialog root = new CATDialog(null, "Portal");
    public final Vector<String> messages = new Vector<>();
    public final Vector<PortalUID> clipboard = new Vector<>();
    public final Vector<Opened> dialogs = new Vector<>();
    public String status;
    private final PrintStream _out;

    public Portal(Store iStore, PrintStream iOut, String iInstallPath, String iSettingsPath)
    {
        store = iStore;
        _out = iOut;
        root.setSession(session);
        session.setProperty("Portal.ActivePortal", root);
        session.getEnv().setValue("CATInstallPath", iInstallPath);
        session.getEnv().setValue("CATSettingPath", iSettingsPath);
        _current = this;
    }

    public static Portal get()
    {
        return _current;
    }

    public void print(String iText)
    {
        _out.println(iText);
    }

    public void message(String iLevel, String iText)
    {
        messages.add(iLevel + ": " + iText);
    }

    public void status(boolean iOK, String iText)
    {
        status = (iOK ? "success: " : "failure: ") + iText;
    }

    public void notification(String iText)
    {
        print("notification " + iText);
    }

    /** Parameters from "k=v;NAME;UUID": a value, the session property NAME, else an object UUID (the first is UUID). */
    public Hashtable parse(String iParameters, String iSelected)
    {
        Hashtable params = new Hashtable();
        Vector<String> uuids = new Vector<>();
        if (iSelected != null)
            uuids.add(iSelected);
        for (String part : iParameters == null ? new String[0] : iParameters.split(";"))
        {
            int eq = part.indexOf('=');
            Object property = eq < 0 ? session.getProperty(part) : null;
            if (eq >= 0)
                params.put(part.substring(0, eq), part.substring(eq + 1));
            else if (property != null)
                params.put(part, property);
            else if (!part.isEmpty())
                uuids.add(part);
        }
        if (!uuids.isEmpty())
        {
            params.put("UUID", uuids.firstElement());
            params.put("UUIDs", uuids.toArray(new String[0]));
        }
        return params;
    }

    public Opened stack(String iName, String iParameters, String iSelected)
    {
        return stack(iName, parse(iParameters, iSelected));
    }

    /** Stacks a dialog: the plug-in's registered controller, or one of the portal's own dialogs. */
    public Opened stack(String iName, Hashtable iParams)
    {
        print("dialog stacked " + iName + " " + show(new TreeMap<>(iParams)));
        Opened opened = new Opened();
        opened.name = iName;
        opened.params = iParams;
        opened.box = new CATDialogBox(session, iName);
        dialogs.add(opened);
        String registered = Registry.get("dialog." + iName);
        try
        {
            if (registered == null || registered.startsWith("portal:"))
                PortalDialogs.open(this, registered == null ? iName : registered.substring(7), opened);
            else
            {
                Class<?> c = Class.forName(registered);
                if (LCABaseDialogController.class.isAssignableFrom(c))
                {
                    LCABaseDialogController controller = (LCABaseDialogController) c.getDeclaredConstructor().newInstance();
                    opened.controller = controller;
                    controller.attach(opened.box, iParams);
                    createWidgets(controller, opened.box, opened.box);
                    controller.onCreate(opened.box, null, null);
                    if (isStacked(opened.box))
                        controller.onDocumentChanged(opened.box, null, null);
                }
                else if (PPRWidgetDialog.class.isAssignableFrom(c))
                    opened.controller = createWidget(c, searchPage(opened.box, iParams), iName, iParams);
                else
                    opened.controller = createWidget(c, opened.box, iName, iParams);
            }
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot open " + iName + ": " + e.getCause(), e);
        }
        return opened;
    }

    /**
     * The portal's search page, where an access widget goes: a tab page whose frame "FullTextSearch" holds the
     * text toolbar "Toolbar1" and the widget. It searches the store's documents unless the parameters say otherwise.
     */
    private static CATDialog searchPage(CATDialogBox iBox, Hashtable iParams)
    {
        iParams.putIfAbsent("Adapter", "store");
        iParams.putIfAbsent("Environment", "default");
        iParams.putIfAbsent("Type", "DocCommon");
        CATDialog page = new CATFrame(new CATTabPage(iBox, "Search"), "FullTextSearch");
        new PPRTextToolbar(page, "Toolbar1");
        return page;
    }

    /** Creates a widget class (a user dialog) as the portal's pages do, and calls its callbacks. */
    public CATDialog createWidget(Class<?> iClass, CATDialog iParent, String iName, Hashtable iParams) throws ReflectiveOperationException
    {
        CATDialog widget = (CATDialog) iClass.getConstructor(CATDialog.class, String.class).newInstance(iParent, iName);
        createWidgets(widget, widget, iParent instanceof CATDialogBox ? (CATDialogBox) iParent : null);
        callback(widget, "onCreate", iParent);
        if (widget instanceof PPRAccessWidgetIF)
        {
            PPRAccessWidgetIF access = (PPRAccessWidgetIF) widget;
            access.setAdapter((String) iParams.get("Adapter"));
            access.setEnvironment((String) iParams.get("Environment"));
            access.setType((String) iParams.get("Type"));
        }
        if (widget instanceof PPRWidgetDialog)
            ((PPRWidgetDialog) widget).activate();
        return widget;
    }

    /** Calls a callback (CATDialog, CATNotification, Object) of an object, when it has one. */
    public static boolean callback(Object iTarget, String iName, CATDialog iSource) throws ReflectiveOperationException
    {
        Method m;
        try
        {
            m = iTarget.getClass().getMethod(iName, CATDialog.class, CATNotification.class, Object.class);
        }
        catch (NoSuchMethodException e)
        {
            return false;
        }
        m.invoke(iTarget, iSource, null, null);
        return true;
    }

    /** Creates a widget for each public widget field left empty (the dialog box for a box field). */
    public static void createWidgets(Object iOwner, CATDialog iParent, CATDialogBox iBox) throws ReflectiveOperationException
    {
        for (Field f : iOwner.getClass().getFields())
        {
            if (!CATDialog.class.isAssignableFrom(f.getType()) || f.get(iOwner) != null)
                continue;
            if (CATDialogBox.class.isAssignableFrom(f.getType()))
            {
                f.set(iOwner, iBox);
                continue;
            }
            CATDialog widget = (CATDialog) f.getType().getConstructor(CATDialog.class, String.class).newInstance(iParent, f.getName());
            f.set(iOwner, widget);
            if (widget.getClass().getName().startsWith("com.ds."))
                createWidgets(widget, widget, iBox);
        }
    }

    public boolean isStacked(CATDialog iBox)
    {
        return find(iBox) != null;
    }

    private Opened find(CATDialog iDialog)
    {
        for (CATDialog d = iDialog; d != null; d = d.getParent())
            for (Opened o : dialogs)
                if (o.box == d)
                    return o;
        return null;
    }

    public void unstack(CATDialog iDialog)
    {
        Opened opened = find(iDialog);
        if (opened != null)
        {
            dialogs.remove(opened);
            print("dialog unstacked " + opened.name);
            // A search page shown again is activated again, as when its tab is chosen.
            if (top() != null && top().controller instanceof PPRWidgetDialog)
                ((PPRWidgetDialog) top().controller).activate();
        }
    }

    public Opened top()
    {
        return dialogs.isEmpty() ? null : dialogs.lastElement();
    }

    /** A map of parameters as printed, in the map's order (arrays listed, bytes as text). */
    public static String show(Map<?, ?> iMap)
    {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<?, ?> e : iMap.entrySet())
        {
            Object v = e.getValue();
            text.append(text.length() > 1 ? ", " : "").append(e.getKey()).append('=').append(
                    v instanceof Object[] ? Arrays.toString((Object[]) v) : v instanceof byte[] ? new String((byte[]) v) : v);
        }
        return text.append('}').toString();
    }
}
