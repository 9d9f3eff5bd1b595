// Stand-in for Cling's ControlPoint: runs actions at once on the in-memory device; keeps subscriptions.
package org.fourthline.cling.controlpoint;

public class ControlPoint {
    public void execute(ActionCallback a) { a.run(); }
    public void execute(SubscriptionCallback s) {
        if (s.service != null) s.service.subscriptions.add(new org.fourthline.cling.model.gena.GENASubscription("uuid:" + java.util.UUID.randomUUID(), s));
    }
}
