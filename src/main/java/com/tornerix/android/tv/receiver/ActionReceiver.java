/*
 * Turns broadcasts back into bus events. getPendingIntent makes an immutable broadcast aimed at
 * this receiver with the given action, and onReceive posts that action string itself to the event
 * bus.
 */
package com.tornerix.android.tv.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActionReceiver extends BroadcastReceiver {
    public static PendingIntent getPendingIntent(Activity a, String action) {
        return PendingIntent.getBroadcast(a, 0, new Intent(a, ActionReceiver.class).setAction(action), PendingIntent.FLAG_IMMUTABLE);
    }

    public void onReceive(Context context, Intent intent) { bus.EventDispatcher.instance().post(intent.getAction()); }
}
