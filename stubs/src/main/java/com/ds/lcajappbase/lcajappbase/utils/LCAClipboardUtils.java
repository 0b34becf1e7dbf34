// Stand-in for the portal (its application base): the objects on the clipboard.
package com.ds.lcajappbase.lcajappbase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import java.util.Vector;
import standin.Portal;

public class LCAClipboardUtils
{
    /** The clipboard's objects, as PortalUIDs. */
    public static Vector getPasteObjects(CATSession iSession)
    {
        return new Vector(Portal.get().clipboard);
    }
}
