// Stand-in for the portal: grid constraints of a widget.
package com.dassault_systemes.catjdialog;

public class GC
{
    public GC(int iX, int iY, int iWidth, int iHeight, int iAnchor, int iFill)
    {
    }
}
