// Stand-in for media3 Util.constrainValue (s0.v_2.i).
package s0;

public class v_2 {
    public static float i(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
