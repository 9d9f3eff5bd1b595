// Stand-in for Cling's ActionCallback: an action and its input, invoked on the service's device.
package org.fourthline.cling.controlpoint;

import java.util.Map;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {
    public final Service service;
    public final String action;
    public final Map<String, String> input;
    protected ActionCallback(Service s, String action, Map<String, String> input) { service = s; this.action = action; this.input = input; }

    public void run() {
        String error = service.device.invoke(service, action, input);
        if (error == null) success(); else failure(error);
    }

    public abstract void success();
    public abstract void failure(String message);
}
