// Stand-in for media3 MediaItem: keeps the URI only.
package androidx.media3.common;

public class MediaItem {
    private final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }

    public String toString() {
        return uri;
    }
}
