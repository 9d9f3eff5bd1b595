// Stand-in for media3 MediaItem (p0.A_2): b = fromUri.
package p0;

public class A_2 {
    private final String uri;

    private A_2(String uri) {
        this.uri = uri;
    }

    public static A_2 b(String uri) {
        return new A_2(uri);
    }

    public String toString() {
        return uri;
    }
}
