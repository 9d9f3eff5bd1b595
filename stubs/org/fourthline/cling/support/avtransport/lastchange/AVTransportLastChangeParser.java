// Stand-in for Cling's AVTransportLastChangeParser.
package org.fourthline.cling.support.avtransport.lastchange;

public class AVTransportLastChangeParser extends org.fourthline.cling.support.lastchange.LastChangeParser {
    public AVTransportLastChangeParser() { super("urn:schemas-upnp-org:metadata-1-0/AVT/"); }
}
