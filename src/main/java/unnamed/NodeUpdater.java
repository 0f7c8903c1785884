/*
 * Static operations on the current node of a Compose applier. setValue applies a two-argument
 * setter to the current node and a value, and reuseNode notifies the node if it implements the
 * reuse lifecycle callback. updateValue and the delegate methods forward straight to their
 * counterparts.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import kotlin.jvm.functions.Function2;

public abstract class NodeUpdater {
    public static void insertBottomUp(final Applier applier) {
    }

    public static void insertTopDown(final Applier applier) {
    }

    public static void reuseNode(final Applier applier) {
        final Object current = applier.getCurrent();
        ComposeNodeLifecycleCallback composeNodeLifecycleCallback;
        // Nodes that do not implement the callback are skipped, so reuse does nothing for plain
        // nodes.
        if (current instanceof ComposeNodeLifecycleCallback) {
            composeNodeLifecycleCallback = (ComposeNodeLifecycleCallback) current;
        } else {
            composeNodeLifecycleCallback = null;
        }
        if (composeNodeLifecycleCallback != null) {
            composeNodeLifecycleCallback.onReuse();
        }
    }

    public static void setValue(final Applier applier, final Function2 suspendFunction2, final Object o) {
        // The setter receives the current node first and the value second.
        suspendFunction2.invoke(applier.getCurrent(), o);
    }

    public static void updateValue(final Applier applier, final Function2 suspendFunction2, final Object o) {
        // Updating behaves exactly like setting: the value is applied even if it has not changed.
        setValue(applier, suspendFunction2, o);
    }

    public static void delegateInsertBottomUp(final Applier applier) {
        insertBottomUp(applier);
    }

    public static void delegateInsertTopDown(final Applier applier) {
        insertTopDown(applier);
    }

    public static void delegateReuseNode(final Applier applier) {
        reuseNode(applier);
    }
}
