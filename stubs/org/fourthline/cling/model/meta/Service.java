// Stand-in for Cling's Service: a service of the in-memory device, its actions and subscriptions.
package org.fourthline.cling.model.meta;

import java.util.*;

public class Service {
    public final Device device;
    public final Set<String> actions;
    public final List<org.fourthline.cling.model.gena.GENASubscription> subscriptions = new ArrayList<>();
    Service(Device d, String... actions) { device = d; this.actions = new HashSet<>(List.of(actions)); }

    public String getAction(String name) { return actions.contains(name) ? name : null; }
}
