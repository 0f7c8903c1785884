package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.zhpan.bannerview.provider.ScrollDurationManger;

/**
 * dx is ignored, so the deceleration part of every smooth scroll takes the same time whatever the
 * distance.
 */
public final class DurationScroller extends LinearSmoothScroller {
   public final ScrollDurationManger manager;

   public DurationScroller(ScrollDurationManger manager, Context context) {
      super(context);
      this.manager = manager;
   }

   // Uses the duration configured on the manager instead of the computed deceleration time.
   @Override
   public final int calculateTimeForDeceleration(int dx) {
      return this.manager.b;
   }
}
