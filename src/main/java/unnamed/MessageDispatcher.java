package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** A background thread for small tasks that must not run on the caller's thread (S2S reports). */
public final class MessageDispatcher {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("MessageDispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private MessageDispatcher() {
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }
}
