package update;

/**
 * Builds the APK download address from the same base path as the update check.
 */
public class UpdateSource {
    public static final UpdateSource current = new UpdateSource();
    static final String BASE = "https://api.vendor.example/app/";

    public String getUrl() { return BASE + "update.apk"; }
}
