/* Stand-in for the Bigo Ads SDK (not served): start and consent. Only the members the adapter calls. */
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

public class BigoAdSdk {
    public enum ConsentOptions {GDPR, CCPA, COPPA}

    public interface InitListener {
        void onInitialized();
    }

    static final Map<ConsentOptions, Boolean> consents = new EnumMap<>(ConsentOptions.class);
    private static boolean initialized;

    public static String getSDKVersion() {
        return "5.1.0";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        consents.put(option, consent);
    }

    /**
     * Ignores the context and app id and never fails, posting success to the main thread; the real
     * SDK sets itself up for that app id before calling back.
     */
    public static void initialize(Context context, String appId, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onInitialized();
        });
    }
}
