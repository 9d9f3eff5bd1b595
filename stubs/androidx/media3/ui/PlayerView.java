// Stand-in for media3 PlayerView: a text view marking where the video plays.
package androidx.media3.ui;

public class PlayerView extends android.widget.TextView {
    public PlayerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {} // no controls

    public void setPlayer(A0.K_2 player) {
        setText("\u25b6 video");
    }
}
