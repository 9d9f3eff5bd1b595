// Stand-in for media3 ExoPlayer and its Builder; t = built.
package androidx.media3.exoplayer;

public interface ExoPlayer {
    class Builder {
        public boolean t;

        public Builder(android.content.Context context) {}
    }
}
