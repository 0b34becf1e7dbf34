// Stand-in for the portal: an action offered in a toolbar or menu.
package com.dassault_systemes.PPRNBregistry.action.interfaces;

public interface ActionDescription
{
}
