package unnamed;

/**
 * Picks up the load that had to start the Pangle SDK first, by format: 0 rewarded,
 * 1 interstitial, 2 app-open.
 */
public final class InitCallback {
    public final PangleAdapter adapter;
    public final int format;

    public InitCallback(PangleAdapter adapter, int format) {
        this.adapter = adapter;
        this.format = format;
    }

    public void onInitialized() {
        switch (format) {
            case 0:
                adapter.loadReward();
                break;
            case 1:
                adapter.loadInterstitial();
                break;
            default:
                adapter.loadAppOpen();
                break;
        }
    }
}
