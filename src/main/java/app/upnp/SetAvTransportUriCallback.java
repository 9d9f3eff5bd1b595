/*
 * Sends SetAVTransportURI for instance 0 with the media URI and its metadata, and passes the
 * outcome to the listener when there is one.
 */
package app.upnp;

import java.util.Map;
import org.fourthline.cling.model.meta.Service;

public final class SetAvTransportUriCallback extends org.fourthline.cling.controlpoint.ActionCallback {
    final ActionResultListener listener;
    public SetAvTransportUriCallback(String url, String metadata, AvTransportController c, ActionResultListener l, Service s) {
        super(s, "SetAVTransportURI", Map.of("InstanceID", "0", "CurrentURI", url, "CurrentURIMetaData", metadata));
        listener = l;
    }

    public void success() { if (listener != null) listener.onSuccess(); }
    /**
     * Every failure reaches the listener as code 1 with the device's message.
     */
    public void failure(String message) { if (listener != null) listener.onFailure(1, message); }
}
