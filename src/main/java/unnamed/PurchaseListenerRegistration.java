/*
 * Registers the holder's purchase listener with Amazon's PurchasingService, on whichever thread
 * runs it. The context and listener are read from the holder when run is called, not when the task
 * is built.
 */
package unnamed;

import com.amazon.device.iap.PurchasingService;
import com.onesignal.TrackAmazonPurchase;

public final class PurchaseListenerRegistration implements Runnable {

    public final TrackAmazonPurchase holder;

    public PurchaseListenerRegistration(TrackAmazonPurchase holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TrackAmazonPurchase holder = this.holder;
        PurchasingService.registerListener(holder.context, holder.osPurchasingListener);
    }
}
