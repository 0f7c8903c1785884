package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Adapts image load callbacks to a coroutine. Failure and clearing both resume with null, so
 * callers must treat null as no image.
 */
public final class BitmapLoadTarget extends ImageTarget {
    public final CancellableContinuationImpl continuation;

    public BitmapLoadTarget(final CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        final CancellableContinuationImpl continuation = this.continuation;
        BitmapProcessor.resume(continuation, null);
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
        final CancellableContinuationImpl continuation = this.continuation;
        BitmapProcessor.resume(continuation, null);
    }

    @Override
    public final void onResourceReady(final Object o) {
        // The cast assumes the loaded resource is a Bitmap. Any other type throws
        // ClassCastException.
        final Bitmap bitmap = (Bitmap) o;
        final CancellableContinuationImpl continuation = this.continuation;
        BitmapProcessor.resume(continuation, bitmap);
    }
}
