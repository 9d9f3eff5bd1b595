package analytics;

public class Analytics {
    public static k6.n_2 mixpanel;
    public static String platform;
}
