package unnamed;

import kotlin.collections.MapsKt;

import android.view.View;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Five two-argument lambdas picked by variant. Each returns a value or Unit.
 */
public final class ActionLambda implements Function2 {
    public final int variant;

    public ActionLambda(int i) {
        this.variant = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                ContinuationElement element = (ContinuationElement) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Folds elements into a string: the first is used alone, and later ones are
                // appended after ", ". For example, A then B gives "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            case 1:
                CoroutineContext plus = (CoroutineContext) obj;
                ContinuationElement element2 = (ContinuationElement) obj2;
                Intrinsics.checkNotNullParameter(plus, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Any existing element with the same key is removed first, so the new element
                // replaces it.
                CoroutineContext minusKey = plus.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (minusKey == emptyCoroutineContext) {
                    return element2;
                } else {
                    MediaCacheAdapter kind = MediaCacheAdapter.KIND_1;
                    // An element found under the MediaCacheAdapter.KIND_1 key is always moved to
                    // the outermost position.
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(kind);
                    if (continuationInterceptor == null) {
                        return new CombinedContext(minusKey, element2);
                    }
                    CoroutineContext minusKey2 = minusKey.minusKey(kind);
                    if (minusKey2 == emptyCoroutineContext) {
                        return new CombinedContext(element2, continuationInterceptor);
                    }
                    // For example, a context [A, I] plus B gives ((A, B), I).
                    return new CombinedContext(new CombinedContext(minusKey2, element2), continuationInterceptor);
                }
            case 2:
                DetailItemForPlay detailItemForPlay = (DetailItemForPlay) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str2, "value");
                // A null item logs nothing.
                if (detailItemForPlay != null) {
                    Analytics.getInstance().logEvent("new_drama_recommend", MapsKt.mapOf(new Pair("click_type", str2), new Pair("name", detailItemForPlay.getDrama_title()), new Pair("id", detailItemForPlay.getDrama_id())));
                }
                return unit;
            case 3:
                View view = (View) obj;
                PermissionDialog permissionDialog = (PermissionDialog) obj2;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(permissionDialog, "easyDialog");
                // This case and the default only reject null arguments and do nothing else.
                return unit;
            default:
                View view2 = (View) obj;
                PermissionDialog permissionDialog2 = (PermissionDialog) obj2;
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(permissionDialog2, "simpleDialog");
                return unit;
        }
    }
}
