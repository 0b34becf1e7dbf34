// Stand-in for the portal: sorts objects in place on an attribute (numbers as numbers) and returns them.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.Arrays;
import java.util.Comparator;

public class DataObjectSort
{
    public static ENOVIDataObject[] sort(ENOVIDataObject[] iObjects, ENOVIAttribute iAttribute, boolean iAscending)
    {
        return sort(iObjects, iAttribute.getID(), iAscending);
    }

    public static ENOVIDataObject[] sort(ENOVIDataObject[] iObjects, String iAttribute, boolean iAscending)
    {
        Comparator<ENOVIDataObject> order = (a, b) -> compare(a.getAttrString(iAttribute), b.getAttrString(iAttribute));
        Arrays.sort(iObjects, iAscending ? order : order.reversed());
        return iObjects;
    }

    private static int compare(String a, String b)
    {
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : -1) : 1;
        try
        {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        catch (NumberFormatException e)
        {
            return a.compareToIgnoreCase(b);
        }
    }
}
