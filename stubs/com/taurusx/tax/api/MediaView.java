/* Stand-in for the TaurusX SDK (not served): the view a native ad plays its media in. */
package com.taurusx.tax.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
