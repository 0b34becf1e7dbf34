// Stand-in for the portal: receives a posted file, stores it in the vault and tells its listener.
package com.dassault_systemes.pprnblcabase.upload;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import standin.Store;

public class VaultFileUploader
{
    private static int _count;
    private final UploadListener _listener;
    private final String _id;
    private String _sourceName;
    private String _sourcePath;
    private long _size;
    private byte[] _vaultDoc;

    public VaultFileUploader(UploadListener iListener, ENOVIDataObject iObject, String iVaultName, ENOVILogonToken iToken)
    {
        _listener = iListener;
        // Ids come from a static counter, so uploaders are named "upload1", "upload2" and so on;
        // getID ignores its key, and the object, vault name and token are ignored.
        _id = "upload" + (++_count);
    }

    public String getID(Object iKey)
    {
        return _id;
    }

    /** Stores the posted file under a new vault document id, then calls uploadDone. */
    public void receive(File iFile) throws IOException
    {
        String vaultDoc = Store.get().newUUID("vdoc");
        Files.copy(iFile.toPath(), Store.get().vaultFile(vaultDoc).toPath(), StandardCopyOption.REPLACE_EXISTING);
        _sourceName = iFile.getName();
        _sourcePath = iFile.getAbsoluteFile().getParent();
        _size = iFile.length();
        _vaultDoc = vaultDoc.getBytes();
        _listener.uploadDone();
    }

    public String getSourceName()
    {
        return _sourceName;
    }

    public String getSourcePath()
    {
        return _sourcePath;
    }

    public long getFileSize()
    {
        return _size;
    }

    public byte[] getVaultDocUUID()
    {
        return _vaultDoc;
    }
}
