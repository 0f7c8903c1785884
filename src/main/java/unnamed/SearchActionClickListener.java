/*
 * Handles clicks on a search recommendation row, with the action chosen by kind. Kinds 0 to 3 send
 * the text of the matching action view to the adapter's pendingRequest callback. Any other kind
 * spins the row's refresh icon. The spin animator lives on the adapter and is shared, so each new
 * spin cancels the one before replacing it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class SearchActionClickListener implements View.OnClickListener {
   public final SearchResultAdapter adapter;
   public final DramaViewHolder holder;
   /**
    * 0 to 3 map to itemAction1 to itemAction4; any other value runs the refresh spin.
    */
   public final int kind;

   public SearchActionClickListener(SearchResultAdapter adapter, DramaViewHolder holder, int i) {
      this.kind = i;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View v) {
      SearchTagClickAction firstAction;
      SearchTagClickAction secondAction;
      SearchTagClickAction thirdAction;
      SearchTagClickAction fourthAction;
      switch (this.kind) {
         case 0:
            // The callback and the view text are both read at click time; with no callback set,
            // the click is ignored.
            firstAction = this.adapter.pendingRequest;
            if (firstAction == null) {
               return;
            }
            firstAction.invoke(((RecommendBinding) this.holder.binding).itemAction1.getText().toString());
            return;
         case 1:
            secondAction = this.adapter.pendingRequest;
            if (secondAction == null) {
               return;
            }
            secondAction.invoke(((RecommendBinding) this.holder.binding).itemAction2.getText().toString());
            return;
         case 2:
            thirdAction = this.adapter.pendingRequest;
            if (thirdAction == null) {
               return;
            }
            thirdAction.invoke(((RecommendBinding) this.holder.binding).itemAction3.getText().toString());
            return;
         case 3:
            fourthAction = this.adapter.pendingRequest;
            if (fourthAction == null) {
               return;
            }
            fourthAction.invoke(((RecommendBinding) this.holder.binding).itemAction4.getText().toString());
            return;
         default:
            // Spins the refresh icon a full turn, repeated once.
            SearchResultAdapter searchResultAdapter = this.adapter;
            RecommendBinding recommendBinding = (RecommendBinding) this.holder.binding;
            // The previous animator is cancelled before the field is overwritten, so a repeated
            // click never leaves two spins on the shared field.
            Animator animator = searchResultAdapter.eyeAnimator;
            if (animator != null) {
               animator.cancel();
            }
            // Rotates the icon from 0 to 360 degrees.
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(recommendBinding.refreshIcon, View.ROTATION, 0.0f, 360.0f);
            searchResultAdapter.eyeAnimator = objectAnimatorOfFloat;
            if (objectAnimatorOfFloat != null) {
               objectAnimatorOfFloat.setDuration(400L);
            }
            Animator interpolatedAnimator = searchResultAdapter.eyeAnimator;
            if (interpolatedAnimator != null) {
               interpolatedAnimator.setInterpolator(new LinearInterpolator());
            }
            ValueAnimator valueAnimator = searchResultAdapter.eyeAnimator;
            if (valueAnimator != null) {
               // A repeat count of 1 plays the animation twice, so the spin lasts 2 × 400 = 800 ms
               // in total.
               valueAnimator.setRepeatCount(1);
            }
            ObjectAnimator objectAnimator = searchResultAdapter.eyeAnimator;
            if (objectAnimator != null) {
               objectAnimator.start();
            }
            Animator listenedAnimator = searchResultAdapter.eyeAnimator;
            if (listenedAnimator != null) {
               // The listener is registered after start() and receives the adapter and binding of
               // the row that was clicked.
               listenedAnimator.addListener(new AnimationListener(searchResultAdapter, recommendBinding));
            }
            return;
      }
   }
}
