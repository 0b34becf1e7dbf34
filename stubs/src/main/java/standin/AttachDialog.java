// Stand-in for the portal: its attach dialog; a file posted to its upload form becomes a document file linked to the object.
package standin;

import com.dassault_systemes.catjdialog.CATUploadForm;
import com.dassault_systemes.catjsystem.CATUploadServlet;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.pprnblcabase.upload.UploadListener;
import com.dassault_systemes.pprnblcabase.upload.VaultFileUploader;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Handles one file per dialog: the first stored upload runs lcaAttachCmd, pushes its messages,
 * unregisters the uploader and closes the dialog, and it announces ObjectUpdated only on success.
 */
public class AttachDialog implements UploadListener
{
    private final Portal _portal;
    private final Portal.Opened _opened;
    private final String _uuid;
    private VaultFileUploader _uploader;

    private AttachDialog(Portal iPortal, Portal.Opened iOpened)
    {
        _portal = iPortal;
        _opened = iOpened;
        _uuid = (String) iOpened.params.get("UUID");
    }

    public static void open(Portal iPortal, Portal.Opened iOpened)
    {
        AttachDialog dialog = new AttachDialog(iPortal, iOpened);
        iOpened.box.setTitle("Attach files to " + dialog._uuid + " (" + iOpened.params.get("Relation") + ")");
        dialog._uploader = new VaultFileUploader(dialog, iPortal.store.handOut(dialog._uuid), iPortal.store.defaultVault, iPortal.token);
        new CATUploadForm(iOpened.box, "_uploadForm").setID(dialog._uploader.getID(null));
        CATUploadServlet.register(dialog._uploader);
    }

    /** Runs the portal's attach command on the stored file and closes the dialog. */
    public void uploadDone()
    {
        ENOVICommand c = new ServerCommand();
        c.setCommandName("lcaAttachCmd");
        c.setObject(_uuid);
        c.addParameter("Relation", _opened.params.get("Relation"));
        c.addParameter("V_VaultDoc", _uploader.getVaultDocUUID());
        c.addParameter("V_VaultName", _portal.store.defaultVault);
        c.addParameter("V_last_ci_name", _uploader.getSourceName());
        c.addParameter("V514_FileSize", String.valueOf(_uploader.getFileSize()));
        boolean ok = c.execute();
        MessageStack.pushMessages(c, _portal.session);
        CATUploadServlet.unregister(_uploader);
        _portal.unstack(_opened.box);
        _portal.status(ok, ok ? "Attached " + _uploader.getSourceName() : "Attach failed");
        if (ok)
            _portal.notification("ObjectUpdated " + _uuid);
    }
}
