// Stand-in for Cling's SubscriptionCallback: gets the GENA events of one service.
package org.fourthline.cling.controlpoint;

public abstract class SubscriptionCallback {
    public final org.fourthline.cling.model.meta.Service service;
    protected SubscriptionCallback(org.fourthline.cling.model.meta.Service s) { service = s; }
    public abstract void eventReceived(org.fourthline.cling.model.gena.GENASubscription s);
}
