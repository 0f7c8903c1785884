// Library-internal part (case 8: a no-op block over a BlockScope) of the merged class DramaQueryLambda, moved aside: nothing in the app builds this kind; kept out of the build.
package unnamed.lib;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BlockScope;

public final class DramaQueryLambdaLibraryParts {
    public final int queryId;

    public DramaQueryLambdaLibraryParts(int queryId) {
        this.queryId = queryId;
    }

    public final Object invoke(Object _db) {
        Unit unit = Unit.INSTANCE;
        switch (this.queryId) {
            case 8: {
                // Does nothing beyond this call on the argument and returns the shared unit value.
                Intrinsics.checkNotNullParameter((BlockScope) _db, "it");
                return unit;
            }
        }
        return null;
    }
}
