// Stand-in for the portal: the server's vault and upload commands (vaults, create, check in, formats, attach).
package standin;

import com.dassault_systemes.catweb.base.net.registry.PortalRegistry;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.utils.DocumentUtilities;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class UploadCommands
{
    static boolean DocumentGetVaultNames(ServerCommand c)
    {
        if (Store.get().vaults.isEmpty())
            return c.fail("No vault in the database");
        c.result("VaultNames", Store.get().vaults.toArray(new String[0]));
        return c.result("Default", Store.get().defaultVault);
    }

    /** The client's object a parameter holds (its new attribute values). */
    private static StoreObject values(ServerCommand c, String iParam)
    {
        return (StoreObject) Store.unwrap((ENOVIDataObject) c.params.get(iParam));
    }

    /** Copies the values given (blank ones are not given). */
    private static void copyValues(StoreObject iValues, StoreObject iTo)
    {
        for (Map.Entry<String, Object> e : iValues.attributes.entrySet())
            if (e.getValue() != null && !e.getValue().toString().isEmpty())
                iTo.setAttrValue(e.getKey(), e.getValue());
    }

    /** A new document revision (version A, latest, sheet 0) named after its id, of the document type given. */
    static boolean CreateDocRevisionCmd(ServerCommand c)
    {
        StoreObject values = values(c, "object");
        StoreObject revision = new StoreObject(Store.get().newUUID("rev"), "DocRevision", values.getAttrString("V_ID"));
        revision.master = revision.uuid + ".m";
        copyValues(values, revision);
        revision.setAttrValue("V_version", "A");
        revision.setAttrValue("V505_IsLatest", "TRUE");
        revision.setAttrValue("V507_SheetNum", "0");
        if (!c.string("V_type").isEmpty())
            revision.setAttrValue("V_type", c.string("V_type"));
        return c.result("object", Store.get().add(revision));
    }

    /** Checks a file (V_VaultDoc) or a URL into the object's document file, made (primary) when it has none. */
    static boolean DocumentCheckInCmd(ServerCommand c)
    {
        StoreObject target = c.object(null);
        if (target == null)
            return false;
        StoreObject values = values(c, "object");
        StoreObject file = DocCommands.documentFile(target);
        if (file == null)
        {
            file = new StoreObject(Store.get().newUUID("file"), "DocFormatFile", "");
            file.setAttrValue("V_IsPrimary", "TRUE");
            if (target.getAttrString("V_type") != null)
                file.setAttrValue("V_type", target.getAttrString("V_type"));
            target.relation("Files").add(Store.get().add(file).uuid);
        }
        copyValues(values, file);
        file.name = values.getAttrString("V_last_ci_name");
        file.isURL = DocCommands.isTrue(values, "V_IsURL");
        file.vaultDoc = file.isURL ? file.name : new String((byte[]) c.params.get("V_VaultDoc"));
        if (!file.isURL)
            file.setAttrValue("V_VaultName", c.string("V_VaultName"));
        target.setAttrValue("V_IsCheckedIn", "TRUE");
        return c.result("oResults", new StoreObject[] { file });
    }

    /** A new (not primary) format beside a document file, or in a revision, holding the file V_VaultDoc. */
    static boolean DocumentCreateFormatCmd(ServerCommand c)
    {
        StoreObject object = c.object("iObject");
        if (object == null)
            return false;
        Vector<StoreObject> holders = object.vaultDoc == null ? new Vector<>(List.of(object)) : DocCommands.parents(object.uuid, "Files");
        if (holders.isEmpty())
            return c.fail(object.name + " belongs to no document revision");
        StoreObject values = values(c, "iObject");
        StoreObject format = new StoreObject(Store.get().newUUID("file"), object.getWebType().isA("DocFormatFile") ? object.type : "DocFormatFile",
                values.getAttrString("V_last_ci_name"));
        copyValues(values, format);
        format.attributes.remove("V_VaultDoc");
        format.setAttrValue("V_IsPrimary", "FALSE");
        format.setAttrValue("V_VaultName", c.string("V_VaultName"));
        format.vaultDoc = new String((byte[]) c.params.get("V_VaultDoc"));
        for (StoreObject holder : holders)
            holder.relation("Files").add(format.uuid);
        return c.result("oResults", new StoreObject[] { Store.get().add(format) });
    }

    /** The portal's attach: a new document file of the vault file V_VaultDoc, linked to the object under Relation. */
    static boolean lcaAttachCmd(ServerCommand c)
    {
        StoreObject object = c.object(null);
        if (object == null)
            return false;
        String name = c.string("V_last_ci_name");
        String extension = DocumentUtilities.getFileExtension(name);
        PortalRegistry.MIMEType mime = extension == null ? null : PortalRegistry.getMIMETypesForExtension(extension);
        StoreObject file = new StoreObject(Store.get().newUUID("file"), "DocFormatFile", name);
        file.vaultDoc = new String((byte[]) c.params.get("V_VaultDoc"));
        file.setAttrValue("V_last_ci_name", name);
        file.setAttrValue("V_format_type", mime == null ? "application/octet-stream" : mime.getType());
        file.setAttrValue("V514_FileSize", c.string("V514_FileSize"));
        file.setAttrValue("V_VaultName", c.string("V_VaultName"));
        file.setAttrValue("V_IsURL", "FALSE");
        file.setAttrValue("V_IsPrimary", "TRUE");
        object.relation(c.string("Relation")).add(Store.get().add(file).uuid);
        return c.result("oResults", new StoreObject[] { file });
    }
}
