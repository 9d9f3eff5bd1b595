// Stand-in for Cling's RenderingControlLastChangeParser.
package org.fourthline.cling.support.renderingcontrol.lastchange;

public class RenderingControlLastChangeParser extends org.fourthline.cling.support.lastchange.LastChangeParser {
    public RenderingControlLastChangeParser() { super("urn:schemas-upnp-org:metadata-1-0/RCS/"); }
}
