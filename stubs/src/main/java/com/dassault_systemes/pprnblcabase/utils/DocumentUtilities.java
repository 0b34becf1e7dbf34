// Stand-in for the portal: document helpers working on the store and its vault.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import standin.DocCommands;
import standin.Portal;
import standin.Store;
import standin.StoreObject;

public class DocumentUtilities
{
    private static final List<String> EXTENSIONS_3D = Arrays.asList("cgr", "model", "catpart", "catproduct", "3dxml", "wrl");

    private static StoreObject stored(ENOVIDataObject iObject)
    {
        return iObject == null ? null : Store.get().find(iObject.getObjectUUID());
    }

    /** Fails, with a message, for an object that is locked, or already checked out (preCheckOut). */
    public static boolean preCheck(ENOVIDataObject[] iObjects, CATSession iSession, String iCheck)
    {
        boolean ok = true;
        for (ENOVIDataObject object : iObjects)
        {
            StoreObject stored = stored(object);
            String why = stored == null ? "is not in the database"
                    : "TRUE".equalsIgnoreCase(stored.getAttrString("V_Locked")) ? "is locked"
                    : iCheck.equals("preCheckOut") && "FALSE".equalsIgnoreCase(stored.getAttrString("V_IsCheckedIn")) ? "is already checked out"
                    : null;
            if (why != null)
            {
                Portal.get().message("error", object.getObjectName() + " " + why);
                ok = false;
            }
        }
        return ok;
    }

    /** The document file of a revision or iteration (its primary format, else its first), or the file itself. */
    public static ENOVIDataObject getDocumentFile(CATSession iSession, ENOVIDataObject iObject)
    {
        StoreObject stored = stored(iObject);
        StoreObject file = stored == null ? null : DocCommands.documentFile(stored);
        return file == null ? null : Store.get().handOut(file.uuid);
    }

    public static ENOVIDataObject[] getParentRevForDocFile(ENOVIDataObject iFile, ENOVILogonToken iToken)
    {
        Vector<ENOVIDataObject> parents = new Vector<>();
        for (StoreObject o : DocCommands.parents(iFile.getObjectUUID(), "Files"))
            parents.add(Store.get().handOut(o.uuid));
        return parents.toArray(new ENOVIDataObject[0]);
    }

    /** The URL document's URL, or the file: URL of the vault file; null when there is none. */
    public static String getDocumentURLString(CATSession iSession, ENOVIDataObject iObject, boolean iForceDownload)
    {
        StoreObject stored = stored(iObject);
        if (stored == null || stored.vaultDoc == null)
            return null;
        if (stored.isURL)
            return stored.vaultDoc;
        File file = Store.get().vaultFile(stored.vaultDoc);
        return file.isFile() ? file.toURI().toString() : null;
    }

    public static String getFileExtension(String iFileName)
    {
        int dot = iFileName == null ? -1 : iFileName.lastIndexOf('.');
        return dot < 0 || dot + 1 >= iFileName.length() ? null : iFileName.substring(dot + 1);
    }

    public static boolean isDocument3D(CATSession iSession, ENOVIDataObject iObject)
    {
        String extension = getFileExtension(iObject.getAttrString("V_last_ci_name"));
        return extension != null && EXTENSIONS_3D.contains(extension.toLowerCase());
    }

    /** The format of the same revision whose file has the extension, else the object itself. */
    public static ENOVIDataObject getMostViewableFormat(CATSession iSession, ENOVIDataObject iObject, String iExtension)
    {
        for (ENOVIDataObject format : formats(iObject))
            if (iExtension.equalsIgnoreCase(getFileExtension(format.getAttrString("V_last_ci_name"))))
                return format;
        return iObject;
    }

    /** The format of the same revision whose file has the MIME type, else the object itself. */
    public static ENOVIDataObject getMostViewableFormatFromServer(CATSession iSession, ENOVIDataObject iObject, String iMimeType)
    {
        for (ENOVIDataObject format : formats(iObject))
            if (iMimeType.equalsIgnoreCase(format.getAttrString("V_format_type")))
                return format;
        return iObject;
    }

    private static Vector<ENOVIDataObject> formats(ENOVIDataObject iObject)
    {
        Vector<ENOVIDataObject> formats = new Vector<>();
        for (ENOVIDataObject parent : getParentRevForDocFile(iObject, null))
            formats.addAll(Arrays.asList(parent.getRelatedObjects("Files")));
        return formats;
    }
}
