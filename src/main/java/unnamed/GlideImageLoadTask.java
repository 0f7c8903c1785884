package unnamed;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Loads url as a bitmap with a corner transformation and returns the loaded result.
 */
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
        // Unlike the other tasks, invoke returns the result of invokeSuspend, so the bitmap
        // reaches the caller.
        return ((GlideImageLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GlideRequestBuilder requestBuilder = com.bumptech.glide.a.e(this.context).asBitmap().load(this.url);
        CornerTransformation transformation = new CornerTransformation(10);
        GlideRequestBuilder glideRequestBuilderE = requestBuilder.apply((ImageRequestOptions) new ImageRequestOptions().transform(transformation, true));
        glideRequestBuilderE.getClass();
        // Width and height are both fixed at 200. The value returned is whatever target.get()
        // yields for this request.
        BlockingTarget target = new BlockingTarget(200, 200);
        glideRequestBuilderE.into(target, target, glideRequestBuilderE, AppFlags.directExecutor);
        return target.get();
    }
}
