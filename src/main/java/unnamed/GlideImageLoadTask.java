/*
 * Coroutine body that loads the image at url through Glide as a Bitmap with rounded corners and
 * returns it. invoke makes a new instance carrying the same context and url and runs the body
 * directly. The body blocks its thread on the Glide future until the bitmap is ready or loading
 * fails.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GlideImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String url;

    public GlideImageLoadTask(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideImageLoadTask(this.context, this.url, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GlideImageLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap().load(this.url);
        // Corner radius of 10 pixels, applied as a transformation to the loaded bitmap.
        RoundedCorners transformation = new RoundedCorners(10);
        RequestBuilder<Bitmap> glideRequestBuilderE = requestBuilder.apply(new RequestOptions().transform(transformation));
        glideRequestBuilderE.getClass();
        // Requests a 200 by 200 target; submit returns a future instead of binding the result to a
        // view.
        FutureTarget<Bitmap> target = glideRequestBuilderE.submit(200, 200);
        try {
            return target.get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and load failure both surface as an IllegalStateException that wraps
            // the cause.
            throw new IllegalStateException(e);
        }
    }
}
