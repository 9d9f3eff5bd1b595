// Stand-in for Crashlytics' Settings.
package y5;

public class a_2 {
    public final long expiresAt;
    public final int version, cacheDuration;
    public final boolean collectAnrs;
    public a_2(long expiresAt, int version, int cacheDuration, boolean collectAnrs) {
        this.expiresAt = expiresAt;
        this.version = version;
        this.cacheDuration = cacheDuration;
        this.collectAnrs = collectAnrs;
    }
}
