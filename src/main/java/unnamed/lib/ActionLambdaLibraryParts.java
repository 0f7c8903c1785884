// Library-internal parts (kotlin.coroutines: CoroutineContext toString and plus folds) of the merged class ActionLambda, moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed.lib;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ContinuationElement;
import unnamed.MediaCacheAdapter;

/**
 * Holds two fold steps over coroutine context elements, chosen by variant; an instance keeps no
 * other state.
 */
public final class ActionLambdaLibraryParts {
    public final int variant;

    public ActionLambdaLibraryParts(int i) {
        this.variant = i;
    }

    /**
     * Takes the accumulator as obj and the next element as obj2 and returns the new accumulator;
     * any variant other than 0 or 1 falls through to null.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                ContinuationElement element = (ContinuationElement) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Variant 0 joins element strings with ", ": folding A and then B from an empty
                // accumulator gives "A", then "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            case 1:
                CoroutineContext plus = (CoroutineContext) obj;
                ContinuationElement element2 = (ContinuationElement) obj2;
                Intrinsics.checkNotNullParameter(plus, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Variant 1 first drops any element with the same key, so the newer element
                // replaces it; if nothing else is left, the element alone is the result.
                CoroutineContext minusKey = plus.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return element2;
                } else {
                    MediaCacheAdapter kind = MediaCacheAdapter.KIND_1;
                    // The element found under the KIND_1 key is taken out and added back
                    // outermost: for accumulator [X, I] and element E the result is ((X, E), I).
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(kind);
                    if (continuationInterceptor == null) {
                        return new CombinedContext(minusKey, element2);
                    }
                    CoroutineContext minusKey2 = minusKey.minusKey(kind);
                    if (minusKey2 == emptyCoroutineContext) {
                        // When that element was the only one left besides the new element, the
                        // result is the pair (E, I).
                        return new CombinedContext(element2, continuationInterceptor);
                    }
                    return new CombinedContext(new CombinedContext(minusKey2, element2), continuationInterceptor);
                }
        }
        return null;
    }
}
