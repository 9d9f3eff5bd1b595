/*
 * Fetches an image over HTTP on App's background executor, decodes it into a Bitmap and sets it on
 * the ImageView from the main thread. Network and decode work never touches the view directly.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import com.tornerix.android.tv.App;
import http.HttpManagerHolder;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import tunnel.TunnelClient;

public class ImageLoader {
    public static void load(Context context, String url, ImageView view) {
        // Derives a client from the shared one but swaps in the tunnel's second connection pool,
        // so these connections stay apart from the first pool.
        Call call = HttpManagerHolder.INSTANCE.client().newBuilder().connectionPool(TunnelClient.instance.secondaryCache).build()
                .newCall(new Request.Builder().url(url).build());
        App.execute(() -> {
            try (Response r = call.execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                // A body that does not decode gives a null bitmap, which is still set on the view;
                // thrown errors are only logged with the URL.
                App.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                Log.w("ImageLoader", url, e);
            }
        });
    }
}
