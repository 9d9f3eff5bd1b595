/*
 * One lifecycle hook type, with kind choosing what it does. target is cast to the type that kind
 * needs, so a mismatched target throws at the first matching callback; any other kind does
 * nothing.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import com.tornerix.android.tv.App;

// Kind 0 keeps App.currentActivity at the resumed activity; kind 3 applies the app locale to each new activity.
public class ActivityCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    final int kind;
    final Object target;
    public ActivityCallbacks(int kind, Object target) { this.kind = kind; this.target = target; }
    public void onActivityCreated(Activity a, Bundle b) { if (kind == 3) ((com.yariksoffice.lingver.ActivityLocaleUpdater) target).update(a); }
    /**
     * Overwritten on every resume and never cleared on pause or destroy, so it holds the most
     * recently resumed activity.
     */
    public void onActivityResumed(Activity a) { if (kind == 0) ((App) target).currentActivity = a; }
    public void onActivityDestroyed(Activity a) {}
    public void onActivityStarted(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
