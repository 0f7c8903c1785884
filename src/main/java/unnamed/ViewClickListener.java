package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.zenvovia.happy.look.R;

import kotlin.jvm.functions.Function1;

/**
 * The safe click of AppLaunchUtils.setOnSafeClickListener (kind 4): a click runs the callback
 * only when the view's last accepted click is at least 2 seconds old. The time is kept on the
 * view (tag clickLastTimeKey), as the hub ClickHandler's case 4 keeps it; once that hub is in
 * the build, setOnSafeClickListener can use it instead.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final View target;
    private final Function1 callback;

    public ViewClickListener(int kind, View target, Function1 callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        long clickTime = SystemClock.elapsedRealtime();
        Object tag = target.getTag(R.id.clickLastTimeKey);
        long lastClickTime = tag instanceof Long ? (Long) tag : 0L;
        if (clickTime - lastClickTime >= 2000) {
            target.setTag(R.id.clickLastTimeKey, clickTime);
            callback.invoke(view);
        }
    }
}
