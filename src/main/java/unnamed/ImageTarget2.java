package unnamed;

/**
 * Binds one load or show of an ad network adapter to its callbacks: the adapter, the id of the
 * impression being shown (adId), a payload the callback reads (the adapter for AdMob loads) and
 * the id of the latest paid event (requestId).
 */
public class ImageTarget2 {
    public Object adapter;
    public Object adId;
    public Object payload;
    public String requestId;
}
