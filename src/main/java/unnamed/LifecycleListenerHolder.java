/*
 * Bridges an AndroidX Lifecycle to Glide's Lifecycle interface. It registers itself as an observer
 * when built, keeps a set of Glide listeners, and forwards start, stop and destroy events to each
 * one by walking the list from Glide's Util.getSnapshot rather than the live set. A listener added
 * late is told the current state at once. After destroy it stops observing, but the set is not
 * cleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleListenerHolder implements com.bumptech.glide.manager.Lifecycle, LifecycleObserver {
    public final Lifecycle lifecycle;

    /**
     * A HashSet, so adding the same listener twice keeps a single entry.
     */
    public final HashSet<LifecycleListener> listeners = new HashSet<>();

    public LifecycleListenerHolder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Observation begins in the constructor, so events flow from construction on.
        lifecycle.addObserver(this);
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        var lifecycle = this.lifecycle;
        // Replays the current state: DESTROYED gives onDestroy, STARTED or RESUMED gives onStart,
        // and INITIALIZED or CREATED gives onStop. The listener is stored even when the lifecycle
        // is already destroyed.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        var listeners = (ArrayList<LifecycleListener>) com.bumptech.glide.util.Util.getSnapshot(this.listeners);
        for (var listener : listeners) {
            listener.onDestroy();
        }

        // Removing the observer after notifying means no later event reaches these listeners.
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner owner) {
        var snapshot = (ArrayList<LifecycleListener>) com.bumptech.glide.util.Util.getSnapshot(this.listeners);
        for (var listener : snapshot) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner owner) {
        var snapshot = (ArrayList<LifecycleListener>) com.bumptech.glide.util.Util.getSnapshot(this.listeners);
        for (var listener : snapshot) {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }
}
