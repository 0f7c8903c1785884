/*
 * Helpers for items inside lazy lists, where the caller passes the modifier to extend.
 * applyItemAnimation and its bridge return that modifier as given, ignoring the scope and all
 * three specs. The fillParent helpers chain the matching LazyItemScope modifier with a fraction
 * that defaults to 1f. animateItemWithDefaults chains animateItem, and each spec left unset
 * becomes a MediumLow-stiffness spring, with IntOffset.VisibilityThreshold for the slide.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

// Compose 扩展函数
internal object LazyItemModifiers {
    // 默认实现：不添加动画，直接返回传入的 modifier
    fun applyItemAnimation(
        scope: LazyItemScope,
        modifier: Modifier,
        placementAnimationSpec: FiniteAnimationSpec<Float>,
        slideAnimationSpec: FiniteAnimationSpec<IntOffset>,
        alphaAnimationSpec: FiniteAnimationSpec<Float>
    ): Modifier {
        return modifier
    }

    // 转发到 applyItemAnimation
    fun applyItemAnimationBridge(
        scope: LazyItemScope,
        modifier: Modifier,
        placementAnimationSpec: FiniteAnimationSpec<Float>,
        slideAnimationSpec: FiniteAnimationSpec<IntOffset>,
        alphaAnimationSpec: FiniteAnimationSpec<Float>
    ): Modifier {
        // Calling either function gives the same result, so switching between them changes
        // nothing.
        return applyItemAnimation(scope, modifier, placementAnimationSpec, slideAnimationSpec, alphaAnimationSpec)
    }

    /**
     * These are extensions declared inside the object, so a call needs a LazyItemScope receiver
     * and LazyItemModifiers in scope, for example through with(LazyItemModifiers).
     */
    internal fun LazyItemScope.fillParentMaxSizeWithDefaults(
        modifier: Modifier,
        fraction: Float = 1f,
    ): Modifier = modifier.fillParentMaxSize(fraction)

    /**
     * The fraction scales the parent viewport width: 0.5f gives an item half as wide as the list,
     * and the default 1f gives the full width.
     */
    internal fun LazyItemScope.fillParentMaxWidthWithDefaults(
        modifier: Modifier,
        fraction: Float = 1f,
    ): Modifier = modifier.fillParentMaxWidth(fraction)

    /**
     * 添加默认参数版本的 fillParentMaxHeight 扩展函数
     */
    internal fun LazyItemScope.fillParentMaxHeightWithDefaults(
        modifier: Modifier,
        fraction: Float = 1f,
    ): Modifier = modifier.fillParentMaxHeight(fraction)

    /**
     * 添加默认参数版本的 animateItem 扩展函数
     */
    internal  fun LazyItemScope.animateItemWithDefaults(
        modifier: Modifier,
        placementAnimationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow),
        slideAnimationSpec: FiniteAnimationSpec<IntOffset> = spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold
        ),
        alphaAnimationSpec: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)
    ): Modifier = modifier.animateItem(placementAnimationSpec, slideAnimationSpec, alphaAnimationSpec)
}
