/*
 * Coroutine body that updates a DramaDetailActivityForB after a chapter list arrives: it hides the
 * loading view, then either shows the error view and throws on an empty list, or hides the error
 * view. create copies the activity and list into a new instance bound to the given continuation,
 * and invoke builds that instance and runs its body once.
 */
package unnamed;

import android.view.View;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EpisodeListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DramaDetailActivityForB activity;
    public final List chapters;

    public EpisodeListUpdate(DramaDetailActivityForB activity, List chapters, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.chapters = chapters;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EpisodeListUpdate(this.activity, this.chapters, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs directly, and invoke returns Unit whatever invokeSuspend produces.
        EpisodeListUpdate update = (EpisodeListUpdate) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            DramaDetailActivityForB activity = this.activity;
            activity.getMBinding().loadingView.setVisibility(View.GONE);
            // With an empty list the error view is shown first, then the thrown exception goes
            // through rethrow, so it reaches whoever runs the coroutine.
            if (this.chapters.isEmpty()) {
                activity.getMBinding().errorView.setVisibility(View.VISIBLE);
                throw new Exception("drama chapters is Empty network error");
            }
            activity.getMBinding().errorView.setVisibility(View.GONE);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original throwable leaves
        // unchanged even if it is checked; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
