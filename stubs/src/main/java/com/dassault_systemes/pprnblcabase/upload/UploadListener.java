// Stand-in for the portal: told when an uploaded file is stored.
package com.dassault_systemes.pprnblcabase.upload;

public interface UploadListener
{
    void uploadDone();
}
