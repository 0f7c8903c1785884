/* Stand-in for the Bigo Ads SDK (not served): a banner with a placeholder view. */
package sg.bigo.ads.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class BannerAd extends Ad {
    private final Context context;
    private TextView view;

    BannerAd(Context context) {
        this.context = context;
    }

    public View adView() {
        if (view == null) {
            view = new TextView(context);
            view.setText("Bigo banner");
            view.setOnClickListener(v -> listener.onAdClicked());
            trackView(view);
        }
        return view;
    }
}
