// Stand-in for Crashlytics' Settings.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
    public final long expiresAt;
    public final int version, cacheDuration;
    public final boolean collectAnrs;
    public Settings(long expiresAt, int version, int cacheDuration, boolean collectAnrs) {
        this.expiresAt = expiresAt;
        this.version = version;
        this.cacheDuration = cacheDuration;
        this.collectAnrs = collectAnrs;
    }
}
