/*
 * Binds the search-recommendation row of a DramaViewHolder from a SearchResultAdapter's pageItems
 * when run as a coroutine body. create copies the holder and adapter into a new instance, and
 * invoke runs that copy at once. invokeSuspend fills the four action labels and attaches a click
 * listener to every button. The body never suspends, so one call does all the binding and returns
 * Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DetailBindingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchResultAdapter model;
    public final DramaViewHolder holder;

    public DetailBindingCoroutine(DramaViewHolder dramaViewHolder, Continuation continuation, SearchResultAdapter searchResultAdapter) {
        // Arity 2 matches Function2's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.model = searchResultAdapter;
        this.holder = dramaViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetailBindingCoroutine(this.holder, continuation, this.model);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so no state from an earlier run is carried over.
        DetailBindingCoroutine detailBindingCoroutine = (DetailBindingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        detailBindingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resumption is thrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Label i and listener index i both come from pageItems entry i, for i from 0 to 3. With
        // an empty list the labels are left as they are, but the more button (index 4) and the
        // close button are still given listeners below.
        if (!this.model.pageItems.isEmpty()) {
            ((RecommendBinding) this.holder.binding).itemAction1.setText((CharSequence) this.model.pageItems.get(0));
            ((RecommendBinding) this.holder.binding).itemAction2.setText((CharSequence) this.model.pageItems.get(1));
            ((RecommendBinding) this.holder.binding).itemAction3.setText((CharSequence) this.model.pageItems.get(2));
            ((RecommendBinding) this.holder.binding).itemAction4.setText((CharSequence) this.model.pageItems.get(3));
            ((RecommendBinding) this.holder.binding).itemAction1.setOnClickListener(new SearchActionClickListener(this.model, this.holder, 0));
            ((RecommendBinding) this.holder.binding).itemAction2.setOnClickListener(new SearchActionClickListener(this.model, this.holder, 1));
            ((RecommendBinding) this.holder.binding).itemAction3.setOnClickListener(new SearchActionClickListener(this.model, this.holder, 2));
            ((RecommendBinding) this.holder.binding).itemAction4.setOnClickListener(new SearchActionClickListener(this.model, this.holder, 3));
        }
        ((RecommendBinding) this.holder.binding).moreButton.setOnClickListener(new SearchActionClickListener(this.model, this.holder, 4));
        ((RecommendBinding) this.holder.binding).closeButton.setOnClickListener(new HistoryEyeClickListener(this.holder, 1));
        return Unit.INSTANCE;
    }
}
