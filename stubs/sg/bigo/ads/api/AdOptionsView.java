/* Stand-in for the Bigo Ads SDK (not served): a view a native ad fills (AdOptionsView). */
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
    }
}
