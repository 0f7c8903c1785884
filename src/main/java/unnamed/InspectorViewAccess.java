/*
 * Static lookups from a compose inspector root to its root View or its compose view. Each resolve
 * method delegates to its find method, and both find methods return null, so every call yields
 * null.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

public abstract class InspectorViewAccess {
    public static View resolveRootView(ViewRootForInspector root) {
        return findRootView(root);
    }

    public static View findRootView(ViewRootForInspector root) {
        return null;
    }

    public static AbstractComposeView resolveComposeView(ViewRootForInspector root) {
        return findComposeView(root);
    }

    public static AbstractComposeView findComposeView(ViewRootForInspector root) {
        return null;
    }

}
