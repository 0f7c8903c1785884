package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * App-wide values made on first use: the shared RewardManager (ProviderDispatcher kind 18).
 */
public final class FeatureFlags {
    public static final Lazy rewardManager = LazyKt.lazy(new ProviderDispatcher(18));

    private FeatureFlags() {
    }
}
