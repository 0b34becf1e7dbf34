// Stand-in for the portal: what a type is asked for.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

public class ENOVTypeMask
{
    public static final int READ_MASK = 1;
    public static final int CREATE_MASK = 2;
}
