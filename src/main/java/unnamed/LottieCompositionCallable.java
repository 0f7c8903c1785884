/*
 * Callable that, when run, calls a LottieCompositionFactory static method chosen by kind with the
 * stored context, name and cache key, and returns that method's result. The fields are fixed at
 * construction, so repeated calls repeat the same call.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final int kind;
    public final Context context;
    public final String name;
    public final String cacheKey;

    public LottieCompositionCallable(final Context context, final String name, final String cacheKey, final int kind) {
        this.kind = kind;
        this.context = context;
        this.name = name;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        // Kind 0 selects c; every other kind value selects h.
        return switch (this.kind) {
            default -> {
                final String cacheKey = this.cacheKey;
                yield LottieCompositionFactory.h(this.context, this.name, cacheKey);
            }
            case 0 -> {
                final String cacheKey2 = this.cacheKey;
                yield LottieCompositionFactory.c(this.context, this.name, cacheKey2);
            }
        };
    }
}
