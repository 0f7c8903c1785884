package unnamed;

/**
 * One AdMob app-open load and show: its load callback, the placement it is shown for and the id
 * of its paid event.
 */
public final class AppOpenAdHelper {
    public final AdRevenueData data;
    public final AdmobAppOpenLoadCallback loadCallback;
    public String placement;
    public String requestId;

    public AppOpenAdHelper(AdRevenueData data) {
        this.data = data;
        this.loadCallback = new AdmobAppOpenLoadCallback(this);
    }
}
