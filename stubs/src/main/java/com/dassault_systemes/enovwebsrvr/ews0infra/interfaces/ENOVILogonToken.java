// Stand-in for the portal: the user's logon to the server, with its object cache.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import standin.ObjectCache;

public interface ENOVILogonToken
{
    ObjectCache getCacheManager();
}
