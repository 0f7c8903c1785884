package unnamed;

/**
 * The load callback of one full-screen load, by kind: 1 AdMob interstitial, 2 AdMob rewarded,
 * 19 Pangle interstitial, 20 Pangle rewarded. payload is the adapter too, for the callbacks that
 * read it there.
 */
public final class LoadCallbackHolder extends ImageTarget2 {
    public final int kind;
    public final Object callback;

    public LoadCallbackHolder(AdNetworkAdapter adapter, int kind) {
        this.adapter = adapter;
        this.payload = adapter;
        this.kind = kind;
        switch (kind) {
            case 1:
                callback = new InterstitialLoadCallback(this);
                break;
            case 2:
                callback = new RewardedLoadCallback(this);
                break;
            default:
                callback = new MultiTaskHandler(this, kind);
                break;
        }
    }
}
