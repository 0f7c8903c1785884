/*
 * Watches connectivity and memory-trim events for an image loader it holds only weakly. The
 * constructor uses the ConnectivityManager-based callback only when that service exists and the
 * network-state permission is granted, and records the initial online state. Memory callbacks trim
 * the loader's strong and weak caches. Once the loader has been garbage-collected, each callback
 * instead unregisters this monitor and shuts the connectivity callback down.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkStateMonitor implements ComponentCallbacks2 {

  public final Context context;
  /**
   * Weak, so this monitor does not keep the loader alive; a cleared reference is the signal to
   * unregister.
   */
  public final WeakReference<ImageLoaderImpl> activityRef;
  public final ResourceTranscoder networkCallback;
  public volatile boolean connected;
  public final AtomicBoolean unregistered;

  public NetworkStateMonitor(ImageLoaderImpl imageLoader, Context context) {
    this.context = context;
    this.activityRef = new WeakReference(imageLoader);

    ConnectivityManager systemService = ContextCompat.getSystemService(context, ConnectivityManager.class);

    // Requires the ACCESS_NETWORK_STATE permission.
    ResourceTranscoder codec = null;
    // 0 is PackageManager.PERMISSION_GRANTED.
    if (systemService != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
      try {
        codec = new ImageTarget2(systemService, this);
      } catch (Exception e) {
        // Falls back to the default monitor below.
      }
    }

    if (codec == null) {
      codec = new ImageCodec(16);
    }

    this.networkCallback = codec;
    this.connected = codec.isOnline();
    this.unregistered = new AtomicBoolean(false);
  }


  public final void unregister() {
    // getAndSet makes unregistering happen at most once, even if several callbacks find the loader
    // gone at the same time.
    if (this.unregistered.getAndSet(true)) {
      return;
    }
    this.context.unregisterComponentCallbacks((ComponentCallbacks2) this);
    this.networkCallback.shutdown();
  }

  @Override 
  public final void onConfigurationChanged(Configuration configuration) {
    ImageLoaderImpl imageLoader = this.activityRef.get();
    if (imageLoader == null) {
      unregister();
    }
  }

  @Override 
  public final void onLowMemory() {
    // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is handled as the most severe
    // trim level.
    onTrimMemory(80);
  }

  @Override 
  public final void onTrimMemory(int i) {
    UnitValue handled = null;
    ImageLoaderImpl imageLoader = this.activityRef.get();
    if (imageLoader != null) {
      CacheHolder cacheHolder = (CacheHolder) imageLoader.memoryCacheLazy.getValue();
      // If there is no cache holder, nothing is trimmed, but the loader still counts as present
      // and the monitor stays registered.
      if (cacheHolder != null) {
        cacheHolder.strongCache.trimMemory(i);
        cacheHolder.weakCache.trimMemory(i);
      }
      handled = UnitValue.INSTANCE;
    }
    if (handled == null) {
      unregister();
    }
  }
}
