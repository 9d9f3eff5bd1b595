/*
 * Told when an ad ends, whether by its countdown or by the end of playback.
 */
package ad;

public interface AdListener {
    void onAdEnd();
}
