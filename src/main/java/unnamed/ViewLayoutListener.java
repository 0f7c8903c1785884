/*
 * Base global-layout listener that leaves onLayoutChanged to subclasses and carries an attached
 * flag.
 */
package unnamed;

import android.view.ViewTreeObserver;

public abstract class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean attached;

    public abstract void onLayoutChanged();
}
