/*
 * Supplies Compose bounds animations: the kind fixed at construction picks which library helper
 * builds the animation spec for a move from the initial to the target rectangle.
 */
package unnamed;

import androidx.compose.animation.AnimateBoundsModifierKt;
import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class BoundsTransformProvider implements BoundsTransform {
   public final int kind;

   public BoundsTransformProvider(int i) {
      this.kind = i;
   }

   @Override // androidx.compose.animation.BoundsTransform
   public final FiniteAnimationSpec transform(Rect initialBounds, Rect targetBounds) {
      switch (this.kind) {
         case 0:
            return AnimateBoundsModifierKt.a(initialBounds, targetBounds);
         // Kind 0 uses the animate-bounds helper; every other value, negative ones included, falls
         // through to the shared-transition helper.
         default:
            return SharedTransitionScopeKt.a(initialBounds, targetBounds);
      }
   }
}
