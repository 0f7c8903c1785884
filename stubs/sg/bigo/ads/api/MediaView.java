/* Stand-in for the Bigo Ads SDK (not served): a view a native ad fills (MediaView). */
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
