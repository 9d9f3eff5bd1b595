// Stand-in for Cling's UDA service types (upnp.ServiceTypes).
package upnp;

public final class ServiceTypes {
    static final String U = "urn:schemas-upnp-org:service:";
    public static final String AV_TRANSPORT = U + "AVTransport:1", RENDERING_CONTROL = U + "RenderingControl:1",
            SECONDARY_SERVICE = U + "ConnectionManager:1";
}
