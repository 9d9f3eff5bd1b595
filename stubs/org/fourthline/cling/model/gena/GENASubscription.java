// Stand-in for Cling's GENASubscription: id, callback and the last LastChange value.
package org.fourthline.cling.model.gena;

import org.fourthline.cling.controlpoint.SubscriptionCallback;

public class GENASubscription {
    final String id;
    public final SubscriptionCallback callback;
    public String lastChange;
    public GENASubscription(String id, SubscriptionCallback c) { this.id = id; callback = c; }
    public String getSubscriptionId() { return id; }
}
