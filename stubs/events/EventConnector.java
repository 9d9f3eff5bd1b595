// Stand-in for the analytics connector: analytics reports each event back as "_ae".
package events;

public class EventConnector {
    final analytics.EventReceiver r;
    public EventConnector(analytics.EventReceiver r) { this.r = r; }
    public void sendEvent(android.os.Bundle b) { if (r != null) r.onEventLogged("_ae", b); }
}
