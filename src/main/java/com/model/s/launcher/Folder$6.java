/*
 * Animator listener for folder animations, with mType selecting the start and end behavior. Type 0
 * restores full alpha and scale. Type 1 tracks the close animation through the folder's state,
 * from animating to none. Type 2, and any other type at animation end, holds a hardware layer
 * during the animation and shows the folder icon after it.
 */
package com.model.s.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.model.s10.launcher.R;

final class Folder$6 extends AnimatorListenerAdapter {
   // Selects which folder animation this listener follows
   public final int mType;
   final Folder mHost;

   public Folder$6(Folder host, int type) {
      mType = type;
      mHost = host;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(mType) {
      case 0: {
         super.onAnimationEnd(animator);
         View view = mHost;
         // Alpha, scale X and scale Y are reset together, but only when the alpha ended below 1.
         if(view.getAlpha() < 1.0F) {
            view.setAlpha(1.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
         }
         return;
      }
      case 1:
         Folder.onCloseComplete(mHost);
         // LAYER_TYPE_NONE releases the hardware layer. STATE_NONE is set after onCloseComplete.
         mHost.setLayerType(View.LAYER_TYPE_NONE, null);
         Folder.setFolderState(mHost, Folder.STATE_NONE);
         return;
      default:
         mHost.setLayerType(View.LAYER_TYPE_NONE, null);
         mHost.mFolderIcon.setVisibility(View.VISIBLE);
         if(mHost.mLauncher.getDragLayer() != null) {
            // Follow-up work is posted to the drag layer so it runs after this callback returns.
            // It is skipped when there is no drag layer.
            mHost.mLauncher.getDragLayer().post(new FolderPostRunnable(this, 0));
         }
      }

   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch(mType) {
      case 1:
         Folder.sendAccessibilityAnnouncement(mHost, mHost.getContext().getString(R.string.folder_closed));
         Folder.setFolderState(mHost, Folder.STATE_ANIMATING);
         return;
      case 2:
         // The hardware layer is dropped again in onAnimationEnd.
         mHost.setLayerType(View.LAYER_TYPE_HARDWARE, null);
         return;
      default:
         super.onAnimationStart(animator);
      }
   }
}
