/*
 * Opens the ad's link with a view intent when the ad is clicked; an ad whose link is null ignores
 * the click.
 */
package ad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.jalrazo.ad.bean.AAConfig;
import com.jalrazo.ad.view.ADView;

public class AdClickListener implements View.OnClickListener {
    private final AAConfig data;

    public AdClickListener(AAConfig data, ADView view, int source) {
        this.data = data;
    }

    public void onClick(View v) {
        if (data.getLink() != null) v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink())));
    }
}
