// Stand-in for the portal: a console that does the portal's part. It reads actions from standard input,
// one a line, starts the plug-in's classes on objects of the store and prints what the portal would show.
package standin;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATUploadForm;
import com.dassault_systemes.catjsystem.CATUploadServlet;
import com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar;
import com.dassault_systemes.PPRNBbase.uid.PortalUIDServices;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

public class Console
{
    public static final String COMMANDS = "com.ds.lcajctntmgmt.lcajctntmgmtcmds.command.";
    public static final String RULES = "com.ds.lcajctntmgmt.lcajctntmgmtcmds.rule.";

    private final Portal _portal;
    private final PrintStream _out;

    public Console(Portal iPortal, PrintStream iOut)
    {
        _portal = iPortal;
        _out = iOut;
    }

    /** Loads a store and opens the portal on it (vault, settings and install path from system properties). */
    public static Portal open(String iDataFile, PrintStream iOut) throws Exception
    {
        Store store = Store.load(new File(iDataFile), new File(System.getProperty("standin.vault", "target/vault")));
        String install = new File(Registry.class.getResource(Registry.FILE).toURI()).getParentFile().getParent();
        return new Portal(store, iOut, install, System.getProperty("standin.settings", "target/settings"));
    }

    public static void main(String[] args) throws Exception
    {
        String data = args.length > 0 ? args[0] : "stubs/data/sample.store";
        Portal portal = open(data, System.out);
        // The full-text server indexes the folder "fulltext" beside the data file, on the port of the plug-in's settings.
        File config = new File(portal.session.getEnv().getValue("CATInstallPath", "."), "resources/fulltextconfig/fulltextserverconfig.xml");
        FullTextServer fullText = FullTextServer.start(FullTextServer.configuredPort(config), new File(new File(data).getAbsoluteFile().getParentFile(), "fulltext"));
        try
        {
            new Console(portal, System.out).run(new BufferedReader(new InputStreamReader(System.in)));
        }
        finally
        {
            fullText.stop();
        }
    }

    public void run(BufferedReader iIn) throws Exception
    {
        for (String line = iIn.readLine(); line != null; line = iIn.readLine())
        {
            // A "#" starts a comment that runs to the end of the line, so no action value can
            // contain "#".
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty())
                action(line);
        }
    }

    /** Does one action and prints what the portal shows after it. */
    public void action(String iLine)
    {
        _out.println("> " + iLine);
        String[] w = iLine.split("\\s+");
        String[] args = Arrays.copyOfRange(w, 1, w.length);
        try
        {
            switch (w[0])
            {
                case "run":
                    // A command name that does not start with "com." is looked up under COMMANDS;
                    // the selection is checked first and then passed as the "UUIDs" parameter,
                    // with the portal's root as the session.
                    LCABaseCommand command = (LCABaseCommand) Class.forName(w[1].startsWith("com.") ? w[1] : COMMANDS + w[1])
                            .getDeclaredConstructor().newInstance();
                    select(Arrays.copyOfRange(w, 2, w.length));
                    Hashtable parms = new Hashtable();
                    parms.put("UUIDs", Arrays.copyOfRange(w, 2, w.length));
                    command.execute(_portal.root, parms);
                    break;
                case "open":
                    _portal.stack(w[1], w.length > 2 ? w[2] : null, null);
                    break;
                case "set":
                    String[] value = iLine.split("\\s+", 3);
                    set(widget(w[1]), value.length > 2 ? value[2] : "");
                    break;
                case "press":
                    press(w[1]);
                    break;
                case "upload":
                    CATUploadServlet.getUploader(((CATUploadForm) widget(CATUploadForm.class)).getID()).receive(new File(w[1]));
                    break;
                case "click":
                    ((CATTable) widget(CATTable.class)).clickLink(Integer.parseInt(w[1]));
                    break;
                case "copy":
                    select(args);
                    _portal.clipboard.clear();
                    for (String uuid : args)
                        _portal.clipboard.add(PortalUIDServices.convertToUID(uuid));
                    _out.println("clipboard " + _portal.clipboard);
                    break;
                case "rule":
                    LCACommandRulePredicate rule = (LCACommandRulePredicate) Class.forName(RULES + w[1]).getDeclaredConstructor().newInstance();
                    // "-" evaluates the rule with a null object; both contexts are always null.
                    _out.println(rule.evaluate(w[2].equals("-") ? null : _portal.store.handOut(w[2]), null, null) ? "enabled" : "disabled");
                    break;
                case "show":
                    show(_portal.store.find(w[1]), w[1]);
                    break;
                default:
                    _out.println("unknown action " + w[0]);
            }
        }
        catch (Exception e)
        {
            // An error does not stop the run: the exception's cause is printed when it has one,
            // such as an exception thrown inside a reflectively called method, and otherwise the
            // exception itself.
            _out.println("error: " + (e.getCause() != null ? e.getCause() : e));
        }
        if (_portal.status != null)
            _out.println("status " + _portal.status);
        for (String message : _portal.messages)
            _out.println("message " + message);
        _portal.status = null;
        _portal.messages.clear();
        Portal.Opened top = _portal.top();
        // The dump is skipped for rule, show and copy, and also for any action word that is a
        // substring of "rule show copy".
        if (top != null && !"rule show copy".contains(w[0]))
        {
            _out.println("top dialog " + top.name + (top.controller != null ? " (" + top.controller.getClass().getSimpleName() + ")" : ""));
            print(top.box, "  ");
        }
    }

    /** The portal lets one select only objects it has. */
    private void select(String[] iUUIDs)
    {
        for (String uuid : iUUIDs)
            if (_portal.store.find(uuid) == null)
                throw new IllegalArgumentException("no object " + uuid + " to select");
    }

    private void print(CATDialog iWidget, String iIndent)
    {
        _out.println(iIndent + iWidget.describe());
        for (CATDialog child : iWidget.getChildren())
            print(child, iIndent + "  ");
    }

    private void show(StoreObject iObject, String iUUID)
    {
        if (iObject == null)
        {
            _out.println("no object " + iUUID);
            return;
        }
        _out.println(iObject.uuid + " " + iObject.type + " \"" + iObject.name + "\"" + (iObject.master != null ? " master=" + iObject.master : "")
                + (iObject.vaultDoc != null ? (iObject.isURL ? " url=" : " file=") + iObject.vaultDoc : ""));
        for (Map.Entry<String, Object> e : iObject.attributes.entrySet())
            _out.println("  " + e.getKey() + "=" + e.getValue());
        for (Map.Entry<String, java.util.Vector<String>> e : iObject.relations.entrySet())
            _out.println("  " + e.getKey() + ": " + String.join(" ", e.getValue()));
    }

    /** A widget of the top dialog, by name or by class. */
    private CATDialog widget(Object iKey)
    {
        CATDialog found = _portal.top() == null ? null : find(_portal.top().box, iKey);
        if (found == null)
            throw new IllegalArgumentException("no widget " + iKey + " in the top dialog");
        return found;
    }

    private static CATDialog find(CATDialog iWidget, Object iKey)
    {
        // The tree is searched depth-first, parent before children, and the first widget that
        // matches the name or is an instance of the class wins.
        if (iKey.equals(iWidget.getName()) || iKey instanceof Class && ((Class<?>) iKey).isInstance(iWidget))
            return iWidget;
        for (CATDialog child : iWidget.getChildren())
        {
            CATDialog found = find(child, iKey);
            if (found != null)
                return found;
        }
        return null;
    }

    private static void set(CATDialog iWidget, String iValue)
    {
        if (iWidget instanceof CATTextField)
            ((CATTextField) iWidget).setText(iValue);
        else if (iWidget instanceof CATCheckBox)
            ((CATCheckBox) iWidget).setState(Boolean.parseBoolean(iValue));
        else if (iWidget instanceof CATComboBox)
            ((CATComboBox) iWidget).setSelection(iValue);
        else
            throw new IllegalArgumentException(iWidget.getName() + " takes no value");
    }

    /** OK, Cancel, a named callback of the top dialog's controller, or a command of its toolbar or of its frame's group menu. */
    private void press(String iName) throws ReflectiveOperationException
    {
        Portal.Opened top = _portal.top();
        if (top == null)
            throw new IllegalArgumentException("no dialog");
        // The handlers are tried in order: a controller callback (OK and Cancel as onOK and
        // onCancel), then a toolbar command, then a command of the frame's toolbar; only a dialog
        // with no controller then falls back to running onOK for OK and unstacking.
        String callback = iName.equals("OK") ? "onOK" : iName.equals("Cancel") ? "onCancel" : iName;
        if (top.controller != null && Portal.callback(top.controller, callback, top.box))
            return;
        PPRTextToolbar toolbar = (PPRTextToolbar) find(top.box, PPRTextToolbar.class);
        if (toolbar != null && toolbar.getCommands().contains(iName))
        {
            toolbar.press(iName);
            return;
        }
        CATDialogFrame frame = (CATDialogFrame) find(top.box, CATDialogFrame.class);
        if (frame != null && frame.getToolbar() != null && frame.getToolbar().fireCommand(iName))
            return;
        if (top.controller == null && (iName.equals("OK") || iName.equals("Cancel")))
        {
            if (top.onOK != null && iName.equals("OK"))
                top.onOK.run();
            _portal.unstack(top.box);
            return;
        }
        throw new IllegalArgumentException("no callback " + iName + " in " + top.name);
    }
}
