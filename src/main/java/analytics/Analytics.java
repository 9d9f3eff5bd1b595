/*
 * App-wide analytics state in static fields: a Mixpanel client and a platform string.
 */
package analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class Analytics {
    public static MixpanelAPI mixpanel;
    public static String platform;
}
