/*
 * Runs one of five fixed static actions on a shared ValueSupplier, chosen by the kind code given
 * at construction. This lets one Runnable class be posted for several unrelated callers.
 */
package unnamed;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

import com.vungle.ads.internal.util.ThreadUtil;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ValueSupplier target;

    public ActionRunnable(ValueSupplier valueSupplier, int kind) {
        this.kind = kind;
        this.target = valueSupplier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 each map to one call. Any other value, including a negative one, falls to
        // the default branch.
        switch (this.kind) {
            case 0:
                Actual_androidKt.a(this.target);
                break;
            case 1:
                AndroidViewHolder.a(this.target);
                break;
            case 2:
                ThreadUtil.b(this.target);
                break;
            case 3:
                ThreadUtil.a(this.target);
                break;
            default:
                ViewKt.a(this.target);
                break;
        }
    }
}
