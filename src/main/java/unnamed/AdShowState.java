package unnamed;

/**
 * Whether a full-screen ad is on screen now, so no second one (such as the app-open ad on return)
 * starts over it.
 */
public final class AdShowState {
    public static volatile boolean showing;

    private AdShowState() {
    }

    public static void reset() {
        showing = false;
    }
}
