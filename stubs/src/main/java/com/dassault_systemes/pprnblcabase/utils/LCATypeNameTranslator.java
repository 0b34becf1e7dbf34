// Stand-in for the portal: shows a web type name in a list (as it is).
package com.dassault_systemes.pprnblcabase.utils;

public class LCATypeNameTranslator
{
    public String translate(String iTypeName)
    {
        return iTypeName;
    }
}
