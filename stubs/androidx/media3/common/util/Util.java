// Stand-in for media3 Util.constrainValue.
package androidx.media3.common.util;

public class Util {
    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
