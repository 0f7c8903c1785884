/*
 * Runs as a coroutine body that subscribes a lifecycle owner to a live query on the "collect"
 * table and passes each emission on to the list handler. invoke builds a fresh instance through
 * create with the caller's continuation and runs invokeSuspend at once. invokeSuspend never
 * suspends, so it returns Unit directly. Because observe is given the owner, LiveData stops
 * delivering to the observer once that owner is destroyed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.database.AppDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// 观察数据库变化
public final class AppDbObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Lifecycle that bounds the observation started in invokeSuspend.
     */
    public final LifecycleOwner owner;
    public final ListResultHandler repository;

    public AppDbObserver(LifecycleOwner lifecycleOwner, ListResultHandler listResultHandler, Continuation continuation) {
        super(2, continuation);
        this.owner = lifecycleOwner;
        this.repository = listResultHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppDbObserver(this.owner, this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the owner and handler into a new instance bound to the given continuation,
        // so each launch runs on its own object.
        AppDbObserver observer = (AppDbObserver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; otherwise the argument
        // carries nothing used here.
        ResultKt.throwOnFailure(obj);
        AppDatabase.Companion provider = AppDatabase.Companion;
        // re-emits whenever the "collect" table changes
        LiveData collectListLiveData = provider.getInstance(DramaApplication.getApp()).collectDao().db.getInvalidationTracker()
                .createLiveData(new String[]{"collect"}, false, new DramaQueryLambda(7));
        SwitchFunction collectListQuery = new SwitchFunction(repository, 4);

        // The handler is wrapped twice so it can be registered as the LiveData observer below.
        FunctionObserver observer = new FunctionObserver(collectListQuery, 0);
        collectListLiveData.observe(owner, observer);

        return Unit.INSTANCE;
    }
}
