/*
 * Animates rotation to 0 while the state reports LOADING and to 180 otherwise, suspending until
 * the animation finishes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun RotationAnimator(
    viewModel: LoadingState,
    rotation: Animatable<Float, AnimationVector1D>
) {
    when (viewModel.loadState()) {
        LoadState.LOADING -> {
            rotation.animateTo(targetValue = 0f)
        }

        else -> {
            rotation.animateTo(targetValue = 180f)
        }
    }
}
