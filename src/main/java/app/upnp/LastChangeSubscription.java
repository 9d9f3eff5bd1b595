/*
 * Parses each UPnP LastChange event into single values and sends each one to the main thread,
 * either as a transport-state task or as a plain event for the controller.
 */
package app.upnp;

import java.util.List;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.LastChangeParser;

/** TransportState runs SubscriptionTask, other values onEvent; on the main thread. */
public final class LastChangeSubscription extends org.fourthline.cling.controlpoint.SubscriptionCallback {
    final LastChangeParser parser;
    public final EventListener controller;
    public LastChangeSubscription(org.fourthline.cling.model.meta.Service s, LastChangeParser parser, EventListener controller) {
        super(s);
        this.parser = parser;
        this.controller = controller;
    }

    public void eventReceived(GENASubscription s) {
        try {
            for (EventedValue v : parser.parse(s.lastChange)) {
                // The list index gives PLAYING 0, STOPPED 1 and PAUSED_PLAYBACK 2; any other
                // TransportState, such as TRANSITIONING, gets -1 and goes to onEvent like other
                // values.
                int kind = v.name.equals("TransportState") ? List.of("PLAYING", "STOPPED", "PAUSED_PLAYBACK").indexOf(v.value) : -1;
                MainThread.runOnMain(kind < 0 ? () -> controller.onEvent(s.getSubscriptionId(), v) : new SubscriptionTask(this, s, kind));
            }
        } catch (Exception e) {
            logging.Logger.warn(CallbackLog.LOG, "Bad LastChange: " + e);
        }
    }
}
