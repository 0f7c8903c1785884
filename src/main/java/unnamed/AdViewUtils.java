/*
 * Supplies an empty, immutable ad-view list for any AdViewProvider, ignoring the provider passed
 * in.
 */
package unnamed;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class AdViewUtils {
    public static List emptyAdViews(AdViewProvider adViewProvider) {
        return ImmutableList.of();
    }
}
