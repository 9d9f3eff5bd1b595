/*
 * A Runnable that forwards one subscription callback to the owner's controller: kind 0 calls
 * onPlay, kind 1 calls onStop, and any other value calls onPause. Each branch reads the
 * subscription id before the call but does not use it.
 */
package app.upnp;

import org.fourthline.cling.model.gena.GENASubscription;

public final class SubscriptionTask implements Runnable {
    public final int kind;
    public final GENASubscription subscription;
    public final LastChangeSubscription owner;
    public SubscriptionTask(LastChangeSubscription owner, GENASubscription subscription, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LastChangeSubscription owner = this.owner;
                GENASubscription subscription = this.subscription;
                subscription.getSubscriptionId();
                owner.controller.onPlay();
                break;
            case 1:
                owner = this.owner;
                subscription = this.subscription;
                subscription.getSubscriptionId();
                owner.controller.onStop();
                break;
            // For example, kind 2 or any negative kind lands here and calls onPause.
            default:
                owner = this.owner;
                subscription = this.subscription;
                subscription.getSubscriptionId();
                owner.controller.onPause();
        }
    }
}
