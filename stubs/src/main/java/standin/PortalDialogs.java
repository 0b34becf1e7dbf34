// Stand-in for the portal: its own dialogs (ID card, properties, and the plain ones the plug-in opens).
package standin;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.view.IDCardTabRendererIF;
import java.util.Enumeration;

public class PortalDialogs
{
    public static void open(Portal iPortal, String iName, Portal.Opened iOpened) throws ReflectiveOperationException
    {
        Object uid = iOpened.params.get("PortalUID");
        String uuid = uid instanceof PortalUID ? ((PortalUID) uid).getID() : (String) iOpened.params.get("UUID");
        switch (iName)
        {
            case "lcaIDCardOpen":
                ENOVIDataObject object = iPortal.store.handOut(uuid);
                if (object == null)
                {
                    iPortal.message("error", "No object " + uuid);
                    iPortal.unstack(iOpened.box);
                    return;
                }
                iOpened.box.setTitle(object.getObjectType() + " " + object.getObjectName() + " (" + uuid + ")");
                showAttributes(iPortal, iOpened, object);
                String tab = (String) iOpened.params.get("Tab");
                if (tab != null)
                {
                    IDCardTabRendererIF renderer = (IDCardTabRendererIF) Class.forName(Registry.get("dialog." + tab))
                            .getConstructor(com.dassault_systemes.catjdialog.CATDialog.class, String.class).newInstance(iOpened.box, tab);
                    Portal.createWidgets(renderer, (com.dassault_systemes.catjdialog.CATDialog) renderer, iOpened.box);
                    renderer.setDataObject(object);
                    Portal.callback(renderer, "onCreate", iOpened.box);
                }
                return;
            case "lcaProperties":
                for (String id : (String[]) iOpened.params.get("UUIDs"))
                    showAttributes(iPortal, iOpened, iPortal.store.handOut(id));
                return;
            case "simulationCreateSpecial":
                for (Object key : new java.util.TreeMap<Object, Object>(iOpened.params).keySet())
                    if (iOpened.params.get(key) instanceof String)
                        new CATLabel(iOpened.box, (String) key).setTitle((String) iOpened.params.get(key));
                return;
            case "lcaPaste":
                PasteDialog.open(iPortal, iOpened);
                return;
            case "lcaAttach":
                AttachDialog.open(iPortal, iOpened);
                return;
            default:
                iPortal.message("error", "No dialog " + iName);
                iPortal.unstack(iOpened.box);
        }
    }

    /** A label for each visible attribute that has a value, after the type user exit registered for its type. */
    private static void showAttributes(Portal iPortal, Portal.Opened iOpened, ENOVIDataObject iObject)
    {
        for (Enumeration e = iPortal.store.accessType(iObject.getObjectType(), iObject).getAttributes(); e.hasMoreElements();)
        {
            ENOVIAttribute attribute = (ENOVIAttribute) e.nextElement();
            if (iObject.getAttrValue(attribute) != null)
                new CATLabel(iOpened.box, iObject.getObjectUUID() + "." + attribute.getID()).setTitle(iObject.getAttrString(attribute.getID()));
        }
    }
}
