// Stand-in for the SDK 31 picture-in-picture helper C0.H_2: sets the builder flags.
package C0;

import android.app.PictureInPictureParams.Builder;

public final class H_2 {
    public static Builder p(Builder b) { return b.setAutoEnterEnabled(true); }
    public static Builder D(Builder b) { return b.setSeamlessResizeEnabled(true); }
}
