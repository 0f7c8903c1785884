/*
 * Stand-in for the Pangle SDK's mediation API (not served): the SDK's main thread and its one
 * background ("child") thread.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class PAGMUtils {
    private static Handler childHandler;

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static synchronized Handler getChildHandler() {
        if (childHandler == null || !childHandler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("pagm_child");
            thread.start();
            childHandler = new Handler(thread.getLooper());
        }
        return childHandler;
    }
}
