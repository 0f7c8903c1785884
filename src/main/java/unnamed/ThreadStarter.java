package unnamed;

import com.google.android.gms.ads.MobileAds;

/**
 * Background start of an ad network's SDK; kind 3 starts AdMob (MobileAds).
 */
public final class ThreadStarter implements Runnable {
    public final AdNetworkAdapter adapter;
    public final int kind;

    public ThreadStarter(AdNetworkAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            Logger.info("simple", "admob sdk initializing ...");
            MobileAds.initialize(adapter.context);
        }
    }
}
