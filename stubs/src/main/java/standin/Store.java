// Stand-in for the portal: its database (web types, objects, vaults), loaded from a plain text data file.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVAccessType;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObjectContainer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVITypeModel;
import com.dassault_systemes.enovwebsrvr.ews0wrapper.V5XtendedDataObject;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomType;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * Data file, one record a line ('#' starts a comment):
 *   type NAME [PARENT]                 a web type
 *   attr TYPE ID required|optional ALIAS...
 *   creates TYPE T1 T2 ...             the types a create dialog on TYPE offers
 *   vault NAME [default]
 *   object UUID TYPE NAME...           then, indented, lines of that object:
 *     ATTR=VALUE | rel RELATION ID... | file VAULTDOC | url URL | master UUID
 * The files of the sample vault lie in the folder "vault" beside the data file.
 */
public class Store implements ENOVITypeModel
{
    private static Store _current;

    public final LinkedHashMap<String, ENOVWebType> types = new LinkedHashMap<>();
    public final LinkedHashMap<String, StoreObject> objects = new LinkedHashMap<>();
    public final Vector<String> vaults = new Vector<>();
    /** For a deleted object, the object that held it. */
    public final LinkedHashMap<String, String> formerParents = new LinkedHashMap<>();
    public String defaultVault;
    public File vaultFolder;
    private int _counter;

    public static Store get()
    {
        return _current;
    }

    public static Store load(File iDataFile, File iVaultFolder) throws IOException
    {
        Store store = new Store();
        store.vaultFolder = iVaultFolder;
        iVaultFolder.mkdirs();
        File sample = new File(iDataFile.getAbsoluteFile().getParentFile(), "vault");
        File[] files = sample.listFiles();
        for (File f : files == null ? new File[0] : files)
            Files.copy(f.toPath(), new File(iVaultFolder, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        StoreObject object = null;
        for (String raw : Files.readAllLines(iDataFile.toPath()))
        {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] w = line.split("\\s+");
            if (Character.isWhitespace(raw.charAt(0)) && object != null)
            {
                if (w[0].equals("rel"))
                    object.relation(w[1]).addAll(Arrays.asList(w).subList(2, w.length));
                else if (w[0].equals("file"))
                    object.vaultDoc = w[1];
                else if (w[0].equals("url"))
                {
                    object.vaultDoc = w[1];
                    object.isURL = true;
                }
                else if (w[0].equals("master"))
                    object.master = w[1];
                else
                    object.attributes.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
            }
            else if (w[0].equals("type"))
                store.types.put(w[1], new ENOVWebType(w[1], w.length > 2 ? w[2] : null));
            else if (w[0].equals("attr"))
                store.types.get(w[1])._attributes.add(new TypeAttribute(w[2], rest(line, 4), w[3].equals("required")));
            else if (w[0].equals("creates"))
                store.types.get(w[1])._createTypes.addAll(Arrays.asList(w).subList(2, w.length));
            else if (w[0].equals("vault"))
            {
                store.vaults.add(w[1]);
                if (w.length > 2)
                    store.defaultVault = w[1];
            }
            else if (w[0].equals("object"))
            {
                object = new StoreObject(w[1], w[2], rest(line, 3));
                store.objects.put(w[1], object);
            }
        }
        _current = store;
        return store;
    }

    private static String rest(String iLine, int iWords)
    {
        String[] parts = iLine.trim().split("\\s+", iWords + 1);
        return parts.length > iWords ? parts[iWords] : "";
    }

    public ENOVWebType getWebType(String iName)
    {
        return types.get(iName);
    }

    /** The type as a dialog shows it, after the type user exit registered for it. */
    public ENOVIType getType(String iName, int iMask)
    {
        return accessType(iName, null);
    }

    public ENOVAccessType accessType(String iName, ENOVIDataObject iObject)
    {
        ENOVAccessType type = new ENOVAccessType(getWebType(iName));
        ENOVICustomType exit = (ENOVICustomType) Registry.create("userexit." + iName);
        return exit == null ? type : (ENOVAccessType) exit.modifyTypeDef(type, iObject, null);
    }

    public ENOVIDataObject createInstance(String iName)
    {
        return new StoreObject(null, iName, "");
    }

    /** The stored object of a UUID, or of a master UUID (its first version). */
    public StoreObject find(String iUUID)
    {
        StoreObject object = objects.get(iUUID);
        if (object == null && iUUID != null)
            for (StoreObject o : objects.values())
                if (iUUID.equals(o.master))
                    return o;
        return object;
    }

    /** The object as the server hands it to the client: a copy, document files in their container. */
    public ENOVIDataObject handOut(String iUUID)
    {
        StoreObject object = find(iUUID);
        if (object == null)
            return null;
        StoreObject copy = object.copy(object.uuid);
        return copy.getWebType() != null && copy.getWebType().isA("DocFormatFile") ? new V5XtendedDataObject(copy) : copy;
    }

    public static ENOVIDataObject unwrap(ENOVIDataObject iObject)
    {
        return iObject instanceof ENOVIDataObjectContainer ? ((ENOVIDataObjectContainer) iObject).getInternalDataObject() : iObject;
    }

    public String newUUID(String iPrefix)
    {
        String uuid;
        do
            uuid = iPrefix + "." + (++_counter);
        while (objects.containsKey(uuid));
        return uuid;
    }

    public StoreObject add(StoreObject iObject)
    {
        objects.put(iObject.uuid, iObject);
        return iObject;
    }

    public void delete(StoreObject iObject)
    {
        objects.remove(iObject.uuid);
        for (StoreObject o : objects.values())
            for (Vector<String> ids : o.relations.values())
                if (ids.remove(iObject.uuid))
                    formerParents.put(iObject.uuid, o.uuid);
    }

    public File vaultFile(String iVaultDoc)
    {
        return new File(vaultFolder, iVaultDoc);
    }
}
