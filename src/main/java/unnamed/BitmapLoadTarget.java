/*
 * Bridges a Glide image load to a coroutine. The continuation given at construction is resumed
 * with the loaded bitmap on success, or with null when the load fails or the target is cleared.
 * Each callback passes the continuation and its result to one shared helper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class BitmapLoadTarget extends CustomTarget {
    public final CancellableContinuationImpl continuation;

    public BitmapLoadTarget(final CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        final CancellableContinuationImpl continuation = this.continuation;
        AppLaunchUtils.resumeIfActive(continuation, null);
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
        // Clearing is handled like a failure, so the waiting caller gets null rather than a
        // bitmap.
        final CancellableContinuationImpl continuation = this.continuation;
        AppLaunchUtils.resumeIfActive(continuation, null);
    }

    @Override
    public final void onResourceReady(final Object o, final Transition transition) {
        // The resource is cast to Bitmap, so this target must be used with a request that loads
        // bitmaps; any other resource type fails the cast.
        final Bitmap bitmap = (Bitmap) o;
        final CancellableContinuationImpl continuation = this.continuation;
        AppLaunchUtils.resumeIfActive(continuation, bitmap);
    }
}
