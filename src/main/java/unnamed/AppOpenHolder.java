package unnamed;

/**
 * Binds an AdMob banner (data, its AdListener and paid-event listener) or a Pangle app-open load
 * (scene and load callback) to its adapter.
 */
public final class AppOpenHolder extends ImageTarget2 {
    public Object data;
    public Object adListener;
    public Object paidEventListener;
    public String scene;
    public Object taskHandler;
}
