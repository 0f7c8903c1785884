/*
 * Suspend lambda that takes a search keyword and runs the activity's search with the source
 * "keyboard". invoke builds a fresh instance through create, storing the keyword in value, and
 * runs its body at once; the body never suspends and returns Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.zenvovia.happy.look.ui.search.SearchActivity;

public final class SearchKeywordHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SearchActivity activity;

    public SearchKeywordHandler(SearchActivity p1, Continuation p2) {
        super(2, p2);
        this.activity = p1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SearchKeywordHandler handler = new SearchKeywordHandler(this.activity, completion);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a String, or the cast throws ClassCastException.
        return ((SearchKeywordHandler) this.create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the keyword is read.
        ResultKt.throwOnFailure(object);
        String keyword = (String) this.value;
        this.activity.search(keyword, "keyboard");
        return Unit.INSTANCE;
    }
}
