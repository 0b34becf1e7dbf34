// Stand-in for the portal: vault helpers.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import standin.Store;

public class VaultUtilities
{
    public static String getDefaultVaultName()
    {
        return Store.get().defaultVault;
    }
}
