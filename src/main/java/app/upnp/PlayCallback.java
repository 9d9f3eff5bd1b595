/*
 * Sends the AVTransport Play action at speed 1 on instance 0; success and failure both do nothing.
 */
package app.upnp;

import java.util.Map;

public final class PlayCallback extends org.fourthline.cling.controlpoint.ActionCallback {
    public PlayCallback(AvTransportController c, org.fourthline.cling.model.meta.Service s) {
        super(s, "Play", Map.of("InstanceID", "0", "Speed", "1"));
    }

    public void success() {}
    public void failure(String message) {}
}
