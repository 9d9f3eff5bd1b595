// Stand-in for media3 ExoPlayer.Builder (A0.r_2); t = built.
package A0;

public class r_2 {
    public boolean t;

    public r_2(android.content.Context context) {}
}
