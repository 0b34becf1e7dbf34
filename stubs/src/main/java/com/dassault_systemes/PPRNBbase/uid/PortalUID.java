// Stand-in for the portal: the portal's id of an object, written UID/TYPE/ID.
package com.dassault_systemes.PPRNBbase.uid;

public class PortalUID
{
    private final String _type;
    private final String _id;

    public PortalUID(String iType, String iID)
    {
        _type = iType;
        _id = iID;
    }

    public String getType()
    {
        return _type;
    }

    public String getID()
    {
        return _id;
    }

    public static boolean isUIDFormat(String iText)
    {
        return iText != null && iText.startsWith("UID/") && iText.length() > 4;
    }

    public String toString()
    {
        return "UID/" + _type + "/" + _id;
    }
}
