// Stand-in for the portal: an object as the store holds it.
package standin;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDocument;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIMasterVersionObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class StoreObject implements ENOVIDataObject
{
    public final String uuid;
    public String type;
    public String name;
    public final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
    public final LinkedHashMap<String, Vector<String>> relations = new LinkedHashMap<>();
    /** Behind ENOVIDocument: the vault document id, or the URL of a URL document; null for none. */
    public String vaultDoc;
    public boolean isURL;
    /** Behind ENOVIMasterVersionObject: the master's UUID; null for an object that is not versioned. */
    public String master;

    public StoreObject(String iUUID, String iType, String iName)
    {
        uuid = iUUID;
        type = iType;
        name = iName;
    }

    public String getObjectUUID()
    {
        return uuid;
    }

    public String getObjectName()
    {
        return name;
    }

    public String getObjectType()
    {
        return type;
    }

    public ENOVWebType getWebType()
    {
        return ENOVWebType.getWebType(type);
    }

    public ENOVIType getType()
    {
        return Store.get().getType(type, 0);
    }

    /** A qualified name CLASS@NAME reads NAME. */
    private static String plain(String iName)
    {
        return iName.substring(iName.indexOf('@') + 1);
    }

    public Object getAttrValue(String iName)
    {
        return attributes.get(plain(iName));
    }

    public Object getAttrValue(ENOVIAttribute iAttribute)
    {
        return getAttrValue(iAttribute.getID());
    }

    public String getAttrString(String iName)
    {
        Object value = getAttrValue(iName);
        return value == null ? null : value.toString();
    }

    public String getAdHocAttrString(String iName)
    {
        return getAttrString(iName);
    }

    public void setAttrValue(String iName, Object iValue)
    {
        attributes.put(plain(iName), iValue);
    }

    public void setAdHocAttrValue(String iName, Object iValue)
    {
        setAttrValue(iName, iValue);
    }

    public Object getInterface()
    {
        return getInterface(ENOVIDocument.class);
    }

    public Object getInterface(Class iInterface)
    {
        if (iInterface == ENOVIDocument.class && vaultDoc != null)
            return new ENOVIDocument()
            {
                public String getVaultDocUUID()
                {
                    return vaultDoc;
                }

                public boolean isURL()
                {
                    return isURL;
                }
            };
        if (iInterface == ENOVIMasterVersionObject.class && master != null)
            return new ENOVIMasterVersionObject()
            {
                public String getMasterUUID(ENOVIDataObject iObject)
                {
                    return ((StoreObject) Store.unwrap(iObject)).master;
                }

                public String getVersionUUID(ENOVIDataObject iObject)
                {
                    return iObject.getObjectUUID();
                }
            };
        return null;
    }

    public ENOVIDataObject[] getRelatedObjects(String iRelation)
    {
        Vector<ENOVIDataObject> related = new Vector<>();
        for (String id : relations.getOrDefault(iRelation, new Vector<>()))
            if (Store.get().find(id) != null)
                related.add(Store.get().handOut(id));
        return related.toArray(new ENOVIDataObject[0]);
    }

    public Vector<String> relation(String iRelation)
    {
        return relations.computeIfAbsent(iRelation, k -> new Vector<>());
    }

    /** A copy under a new UUID (attributes and relations copied, not shared). */
    public StoreObject copy(String iUUID)
    {
        StoreObject copy = new StoreObject(iUUID, type, name);
        copy.attributes.putAll(attributes);
        for (Map.Entry<String, Vector<String>> e : relations.entrySet())
            copy.relations.put(e.getKey(), new Vector<>(e.getValue()));
        copy.vaultDoc = vaultDoc;
        copy.isURL = isURL;
        copy.master = master;
        return copy;
    }

    /** The UUID, or for a new object not yet stored its type and values. */
    public String toString()
    {
        return uuid != null ? uuid : "new " + type + attributes;
    }
}
