// Stand-in for Cling's LastChangeParser: LastChange XML (JDK DOM) to the values of its namespace.
package org.fourthline.cling.support.lastchange;

import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public abstract class LastChangeParser {
    final String ns;
    protected LastChangeParser(String ns) { this.ns = ns; }

    public List<EventedValue> parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        NodeList n = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getElementsByTagNameNS(ns, "*");
        List<EventedValue> values = new ArrayList<>();
        for (int i = 0; i < n.getLength(); i++) {
            Element e = (Element) n.item(i);
            // Values of every InstanceID share one list, while Cling groups them per instance.
            if (!e.getLocalName().equals("InstanceID")) values.add(new EventedValue(e.getLocalName(), e.getAttribute("val")));
        }
        return values;
    }
}
