/*
 * Receives evented values with a uuid string, plus play, stop and pause notifications.
 */
package app.upnp;

import org.fourthline.cling.support.lastchange.EventedValue;

public interface EventListener {
    public void onEvent(String uuid, EventedValue value);

    public void onPlay();

    public void onStop();

    public void onPause();

}
