/*
 * Returns the InfiniteAnimationPolicy Key_2 key as a ContextKey. Both lookups ignore their policy
 * argument and give the same static key.
 */
package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;

public abstract class AnimationPolicyKeys {

    static {
        // Reads the key when the class is initialized. The local variable is not kept.
        InfiniteAnimationPolicy.Key key = InfiniteAnimationPolicy.Key_2;
    }

    public static ContextKey getPolicyKey(InfiniteAnimationPolicy policy) {
        return InfiniteAnimationPolicy.Key_2;
    }

    public static ContextKey getDefaultKey(InfiniteAnimationPolicy policy) {
        return getPolicyKey(policy);
    }
}
