// Stand-in for a Cling renderer Device: in memory, keeps transport URI, metadata and state; events LastChange.
package org.fourthline.cling.model.meta;

import static upnp.ServiceTypes.*;

import java.util.Map;
import org.fourthline.cling.model.gena.GENASubscription;

public class Device {
    final Map<String, Service> services = Map.of(AV_TRANSPORT, new Service(this, "SetAVTransportURI", "Play", "Stop"),
            RENDERING_CONTROL, new Service(this));
    public String uri, metadata, state;
    public Service findService(String type) { return services.get(type); }

    // null on success, else the error.
    public String invoke(Service service, String action, Map<String, String> in) {
        if (service.getAction(action) == null) return "Invalid Action";
        state = action.equals("Play") ? "PLAYING" : "STOPPED";
        if (action.equals("SetAVTransportURI")) { uri = in.get("CurrentURI"); metadata = in.get("CurrentURIMetaData"); }
        // Events reach subscribers synchronously inside invoke and carry only TransportState,
        // while with Cling they arrive later from the renderer.
        for (GENASubscription s : service.subscriptions) {
            s.lastChange = "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\"><TransportState val=\"" + state + "\"/></InstanceID></Event>";
            s.callback.eventReceived(s);
        }
        return null;
    }
}
