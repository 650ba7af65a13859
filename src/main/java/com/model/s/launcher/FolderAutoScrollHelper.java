/*
 * Auto-scroll helper that scrolls a ScrollView only vertically while a drag nears its edges. It
 * starts at full speed with no delay and no ramp.
 */
package com.model.s.launcher;

import android.widget.ScrollView;

import androidx.core.widget.AutoScrollHelper;

public final class FolderAutoScrollHelper extends AutoScrollHelper {
   private final ScrollView mTarget;

   public FolderAutoScrollHelper(ScrollView target) {
      super(target);
      mTarget = target;
      this.setActivationDelay(0);
      // Edge type 1 is EDGE_TYPE_INSIDE_EXTEND, so scrolling continues when the touch moves past
      // the view's edge. Speed is capped at 1500 px/s on each axis.
      this.setEdgeType(1);
      this.setExclusive(true);
      this.setMaximumVelocity(1500.0F, 1500.0F);
      this.setRampDownDuration(0);
      this.setRampUpDuration(0);
   }

   @Override
   public final boolean canTargetScrollHorizontally(int direction) {
      return false;
   }

   @Override
   public final boolean canTargetScrollVertically(int direction) {
      return this.mTarget.canScrollVertically(direction);
   }

   @Override
   public final void scrollTargetBy(int deltaX, int deltaY) {
      this.mTarget.scrollBy(deltaX, deltaY);
   }
}
