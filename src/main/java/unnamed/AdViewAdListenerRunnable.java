/*
 * Runnable that holds a flag, an ad-view listener and an ad, and on run passes all three to one of
 * two static methods of com.applovin.impl.l2, chosen by mode.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class AdViewAdListenerRunnable implements Runnable {
    public final int mode;
    public final boolean flag;
    public final MaxAdViewAdListener listener;
    public final MaxAd ad;

    public AdViewAdListenerRunnable(boolean flag, MaxAdViewAdListener maxAdViewAdListener, MaxAd maxAd, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.listener = maxAdViewAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        // Mode 0 goes to l2.E. Every other value, negatives included, falls to the default branch
        // and goes to l2.t with the same three arguments.
        switch (this.mode) {
            case 0:
                boolean bool = this.flag;
                MaxAdViewAdListener maxAdViewAdListener = this.listener;
                MaxAd maxAd = this.ad;
                com.applovin.impl.l2.E(bool, maxAdViewAdListener, maxAd);
                return;
            default:
                boolean bool2 = this.flag;
                MaxAdViewAdListener maxAdViewAdListener2 = this.listener;
                MaxAd maxAd2 = this.ad;
                com.applovin.impl.l2.t(bool2, maxAdViewAdListener2, maxAd2);
                return;
        }
    }
}
