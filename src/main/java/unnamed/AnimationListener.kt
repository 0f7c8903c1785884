/*
 * One animator listener serves two uses, chosen by the constructor and stored in kind. For kind 0
 * it holds a search result adapter and its binding, and when the animation ends it launches a text
 * list update on the adapter's scope. For kind 1 it holds an image view, shows the view at start,
 * and at the end hides it, resets its translation and clears the list.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.launch

class AnimationListener : Animator.AnimatorListener {
    /**
     * Kind is 0 from the adapter constructor and 1 from the image view one; each callback branches
     * on it and casts target and payload to match.
     */
    private val kind: Int
    private val target: Any
    private val payload: Any

    constructor(adapter: SearchResultAdapter, binding: RecommendBinding) {
        kind = 0
        target = adapter
        payload = binding
    }

    constructor(view: ImageView, unused: Int, staticArray: ArrayList<*>) {
        kind = 1
        target = view
        payload = staticArray
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> (target as ImageView).visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val adapter = target as SearchResultAdapter
                adapter.scope.launch(block = TextListUpdateLambda(adapter, payload as RecommendBinding))
            }
            else -> {
                val view = target as ImageView
                view.visibility = View.INVISIBLE
                // Zeroing both translations returns the view to its resting spot, so the next run
                // starts from there.
                view.translationX = 0f
                view.translationY = 0f
                (payload as ArrayList<*>).clear()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
