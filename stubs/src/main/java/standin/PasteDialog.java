// Stand-in for the portal: its paste dialog (the clipboard's objects and a Relation choice; OK pastes them into the folder).
package standin;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajappcmds.controller.logic.paste.PasteLogicImpl;
import java.util.Hashtable;

public class PasteDialog
{
    public static void open(Portal iPortal, Portal.Opened iOpened)
    {
        Object given = iOpened.params.get("PasteLogic");
        PasteLogicImpl logic = given instanceof PasteLogicImpl ? (PasteLogicImpl) given : new PasteLogicImpl();
        String folder = (String) iOpened.params.get("UUID");
        for (PortalUID uid : iPortal.clipboard)
            new CATLabel(iOpened.box, uid.getID()).setTitle(uid.toString());
        CATComboBox relation = new CATComboBox(iOpened.box, "Relation");
        relation.setItems(new String[] { "Contents", "Reference" });
        iOpened.onOK = () ->
        {
            Hashtable context = new Hashtable();
            context.put("Relation", relation.getSelection());
            boolean ok = true;
            for (PortalUID uid : iPortal.clipboard)
            {
                ENOVICommand c = new ServerCommand();
                c.setCommandName(logic.commandFor(iPortal.store.handOut(uid.getID()), context));
                c.setObject(folder);
                c.addParameter("iObject", uid.getID());
                c.addParameter("iRelation", relation.getSelection());
                ok &= c.execute();
                MessageStack.pushMessages(c, iPortal.session);
            }
            iPortal.status(ok, ok ? "Pasted into " + folder : "Paste into " + folder + " failed");
        };
    }
}
