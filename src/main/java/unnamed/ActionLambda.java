/*
 * Runs one of three two-argument actions chosen by variant and returns Unit from each of them.
 * Variant 2 logs an analytics event for a drama item. Variant 3, and every other value through the
 * default branch, only checks that a view and a dialog are non-null and then does nothing more.
 */
package unnamed;

import kotlin.collections.MapsKt;

import android.view.View;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Five two-argument lambdas picked by variant. Each returns a value or Unit. Variants 0 and 1 (the
 * coroutine context's fold steps) are in lib/ActionLambdaLibraryParts.
 */
public final class ActionLambda implements Function2 {
    /**
     * Fixed at construction and read on every invoke call; any value other than 2 or 3 takes the
     * default branch.
     */
    public final int variant;

    public ActionLambda(int i) {
        this.variant = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 2:
                DetailItemForPlay detailItemForPlay = (DetailItemForPlay) obj;
                String str2 = (String) obj2;
                // Only the value has to be non-null; a null item skips the logging below, but Unit
                // is still returned.
                Intrinsics.checkNotNullParameter(str2, "value");
                if (detailItemForPlay != null) {
                    // Logs one event with the click type and the drama's title and id; for
                    // example, invoke(item, "play") records click_type=play with that item's name
                    // and id.
                    Analytics.getInstance().logEvent("new_drama_recommend", MapsKt.mapOf(new Pair("click_type", str2), new Pair("name", detailItemForPlay.getDrama_title()), new Pair("id", detailItemForPlay.getDrama_id())));
                }
                return unit;
            case 3:
                View view = (View) obj;
                PermissionDialog permissionDialog = (PermissionDialog) obj2;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(permissionDialog, "easyDialog");
                return unit;
            default:
                View view2 = (View) obj;
                PermissionDialog permissionDialog2 = (PermissionDialog) obj2;
                Intrinsics.checkNotNullParameter(view2, "view");
                // The parameter name given here only changes the message thrown for a null
                // argument; this branch otherwise matches variant 3.
                Intrinsics.checkNotNullParameter(permissionDialog2, "simpleDialog");
                return unit;
        }
    }
}
