// Stand-in for media3 PlayerView: a text view marking where the video plays.
package androidx.media3.ui;

public class PlayerView extends android.widget.TextView {
    public PlayerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {} // no controls

    public void setPlayer(androidx.media3.exoplayer.ExoPlayerImpl player) {
        setText("\u25b6 video");
    }
}
