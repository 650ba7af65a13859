/*
 * Handles messages for the launcher in mode 0 and for the loading ripple background in any other
 * mode. For the launcher, code 2015 updates a notification icon with the count in arg1, and code
 * 3001 adds or removes a notification clone bitmap. For the background, codes 2 and 3 start the
 * first and second ripple animations.
 */
package com.model.s.launcher

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.KeyEvent

class LauncherSecondaryHandler(
  private val target: KeyEvent.Callback,
  val mode: Int) : Handler() {

  override fun handleMessage(msg: Message) {
    when (this.mode) {
      0 -> {
        val what = msg.what
        val launcher = this.target as Launcher
        if (what == 2015) {
          // gmail update
          Launcher.updateNotificationIcon(launcher, Launcher.gmail_icon_name, msg.arg1)
        } else if (what == 3001) {
          if (launcher.notificationCloneManager != null) {
            // An arg1 of -1 adds the bitmap in obj; any other value is passed on to the removal.
            if (msg.arg1 != -1) {
              launcher.notificationCloneManager.removeNotificationCloneBitmap(msg.arg1)
            } else {
              launcher.notificationCloneManager.addNotificationCloneBitmap(msg.obj as Bitmap)
            }
          }
        }
      }

      else -> {
        val background = this.target as LauncherLoadingRippleBackground
        when (msg.what) {
          2 -> {
            background.firstRippleView.startAnimation(background.firstRippleAnimation)
          }
          3 -> {
            background.secondRippleView.startAnimation(background.secondRippleAnimation)
          }
        }
      }
    }
  }

}
