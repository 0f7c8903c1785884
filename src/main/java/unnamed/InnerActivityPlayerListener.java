/*
 * Handles playback events from a TPInnerMediaView player for an InnerActivity, reading and writing
 * the activity's fields directly. Progress updates put remaining seconds on j or a percentage on U
 * or V, and reveal k once enough has played. Start either records the impression at once or
 * schedules a delayed visibility task. Completion hides the display, calls into the activity and
 * releases the player. VAST tracking on c and callbacks on n run only when those fields are
 * non-null.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastVideoConfig;

public final class InnerActivityPlayerListener implements TPInnerMediaView.OnPlayerListener {

    public final InnerActivity activity;

    public InnerActivityPlayerListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoUpdateProgress(int progress, int duration) {
        double remainingTime = 0.0;
        double playTime;
        try {
            double seconds = ((double) duration - (double) progress) / 1000.0;
            playTime = seconds;
        } catch (Throwable e) {
            e.printStackTrace();
            playTime = 0.0;
        }
        // Posted on every update whose duration exceeds 1000 ms, so a DeferredAction with code 9
        // reaches the main thread once per such callback.
        if (duration > 1000) {
            InnerTaskManager.getInstance().runOnMainThread(new DeferredAction(this, 9));
        }
        InnerLog.d("videoPlayTime = " + playTime);
        if (playTime > 0.0) {
            try {
                // With W equal to 1, the cast truncates and then adds one, so 11.0 shows 12s and
                // 10.5 shows 11s.
                if (activity.W == 1) {
                    try {
                        double seconds = ((double) duration - (double) progress) / 1000.0;
                        remainingTime = seconds;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    activity.j.setText((int) remainingTime + 1 + "s");
                } else {
                    // Otherwise the percentage is truncated: 4000 of 15000 gives 26, which goes to
                    // U when W is 2 and to V for any other W.
                    double progressD = (double) progress / (double) duration * 100.0;
                    int percent = (int) progressD;
                    InnerLog.d("progressD = " + progressD + " progress = " + percent + " progress = " + progress
                            + " maxlength = " + duration);
                    if (activity.W == 2) {
                        activity.U.setProgress(percent);
                    } else {
                        activity.V.setProgress(percent);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            int skipTime;
            // The threshold in seconds comes from y when s is 1 and from D otherwise.
            if (activity.s == 1) {
                skipTime = activity.y;
            } else {
                skipTime = activity.D;
            }
            // Checked only when the player a reports a total longer than the threshold. Inside, t
            // is set once more than 30 s have played with s equal to 1.
            if (activity.a.getDuration() / 1000 > skipTime) {
                if (activity.s == 1 && progress / 1000 > 30 && !activity.t) {
                    activity.t = true;
                }
                // show the skip/close view once enough of the video has played
                if (duration / 1000 - playTime > skipTime && !activity.A) {
                    activity.k.setVisibility(View.VISIBLE);
                }
            }
        } else if (!activity.t && activity.s == 1) {
            activity.t = true;
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (activity.n != null) {
            activity.n.onVideoStart();
        }

        if (activity.c != null) {
            VastTracker.getInstance().trackProgress(0, activity.c);
        }

        // The same W choice as in progress updates: j and i for 1, U for 2, V otherwise. U and V
        // are first given X and a RenderCallback bound to the activity.
        if(activity.W == 1) {
            activity.j.setVisibility(View.VISIBLE);
            activity.i.setVisibility(View.VISIBLE);
        } else {
            RenderCallback renderCallback = new RenderCallback(activity);
            if (activity.W == 2) {
                activity.U.a(activity.X, renderCallback);
                activity.U.setVisibility(View.VISIBLE);
            } else {
                activity.V.a(activity.X, renderCallback);
                activity.V.setVisibility(View.VISIBLE);
            }
        }


        // With the default impression setting for B, the impression is tracked, the media URL is
        // reported and n is notified right away. VisibilityTask codes 4 and 5 then run on the main
        // thread.
        if (InnerImpressionUtils.isDefaultImpressionSetting(activity.B)) {
            VastTracker.getInstance().trackImpression(activity.c);
            VastReporter.reportMediaUrl(activity.b, activity.d, VastManager.getVastNetworkMediaUrl(activity.c));
            if (activity.n != null) {
                activity.n.onAdImpression();
            }

            InnerTaskManager.getInstance().runOnMainThread(new VisibilityTask(activity, 4));
            InnerTaskManager.getInstance().runOnMainThread(new VisibilityTask(activity, 5));

        } else {
            // Otherwise VisibilityTask code 1 is posted on the thread handler after 1000 ms and
            // kept in Y. The post and the add happen while holding the activity's monitor.
            InnerLog.v("InnerSDK", "checkVisible:");
            VisibilityTask task = new VisibilityTask(activity, 1);
            synchronized (activity) {
                InnerTaskManager.getInstance().getThreadHandler().postDelayed(task, 1000L);
                activity.Y.add(task);
            }
        }
    }

    @Override
    public void onVideoShowFailed() {
        // Passes code 405 to b before calling i.
        activity.b("405");
        activity.i();
    }

    @Override
    public void onVideoNoMute() {
        Log.v("InnerSDK", "onVideoNoMute");
    }

    @Override
    public void onVideoMute() {
        Log.v("InnerSDK", "onVideoMute");
    }

    @Override
    public void onVideoPlayProgress(int playPercentage) {
        if (activity.c == null) {
            return;
        }
        VastTracker.getInstance().trackProgress(playPercentage, activity.c);
    }

    @Override
    public void onVideoPlayCompletion() {
        Log.v("InnerSDK", "onVideoPlayCompletion");
        if(!activity.t && activity.s == 1){
            activity.t = true;
        }

        if(activity.W == 1) {
            activity.j.setVisibility(View.GONE);
            activity.i.setVisibility(View.GONE);
        } else {
            if (activity.W == 2) {
                activity.U.setVisibility(View.GONE);
            } else {
                activity.V.setVisibility(View.GONE);
            }
        }

        // Runs after the display is hidden: d gets sendShowEndAd(1), then i runs, and the player a
        // is released last, after n and the 100 percent tracking.
        activity.d.sendShowEndAd(1);

        activity.i();

        if (activity.n != null) {
            activity.n.onVideoEnd();
        }

        if (activity.c != null) {
            VastTracker.getInstance().trackProgress(100, activity.c);
        }

        if (activity.a != null) {
            activity.a.release();
        }
    }
}
