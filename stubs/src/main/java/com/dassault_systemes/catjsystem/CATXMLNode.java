// Stand-in for the portal: an element of a parsed XML file.
package com.dassault_systemes.catjsystem;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CATXMLNode
{
    private final Element _element;

    private CATXMLNode(Element iElement)
    {
        _element = iElement;
    }

    /** The root element of an XML file, or null when it can't be read. */
    public static CATXMLNode createNode(File iFile)
    {
        try
        {
            return new CATXMLNode(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(iFile).getDocumentElement());
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public String getTag()
    {
        return _element.getTagName();
    }

    public boolean tagIs(String iTag)
    {
        return getTag().equals(iTag);
    }

    public String getContent()
    {
        return _element.getTextContent();
    }

    /** The child elements. */
    public Enumeration<CATXMLNode> getChildren()
    {
        Vector<CATXMLNode> children = new Vector<>();
        NodeList nodes = _element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
                children.add(new CATXMLNode((Element) nodes.item(i)));
        return children.elements();
    }
}
