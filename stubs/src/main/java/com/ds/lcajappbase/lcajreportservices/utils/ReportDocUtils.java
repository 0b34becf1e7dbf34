// Stand-in for the portal (its application base): report templates; their keywords (each ${NAME} in the template's file).
package com.ds.lcajappbase.lcajreportservices.utils;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import java.io.IOException;
import java.nio.file.Files;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.Portal;
import standin.Store;
import standin.StoreObject;

/**
 * The template extension name is fixed; the keywords are the distinct ${NAME} names, sorted and
 * comma-joined into V_keywords, so "${b} ${a} ${b}" gives "a,b".
 */
public class ReportDocUtils
{
    private static final Pattern KEYWORD = Pattern.compile("\\$\\{(\\w+)\\}");

    public static String getReportTemplateExtName(ENOVILogonToken iToken)
    {
        return "Report_Template";
    }

    public static boolean updateKeywords(ENOVILogonToken iToken, ENOVIDataObject iObject, byte[] iVaultDoc)
    {
        return updateKeywords(iToken, iObject, new String(iVaultDoc));
    }

    /** Stores the keywords of the template's vault file in its V_keywords attribute. */
    public static boolean updateKeywords(ENOVILogonToken iToken, ENOVIDataObject iObject, String iVaultDoc)
    {
        StoreObject stored = Store.get().find(iObject.getObjectUUID());
        TreeSet<String> keywords = new TreeSet<>();
        try
        {
            Matcher m = KEYWORD.matcher(Files.readString(Store.get().vaultFile(iVaultDoc).toPath()));
            while (m.find())
                keywords.add(m.group(1));
        }
        catch (IOException e)
        {
            Portal.get().message("error", "Cannot read the report template " + iVaultDoc);
            return false;
        }
        stored.setAttrValue("V_keywords", String.join(",", keywords));
        Portal.get().print("keywords of " + stored.uuid + ": " + stored.getAttrString("V_keywords"));
        return true;
    }
}
