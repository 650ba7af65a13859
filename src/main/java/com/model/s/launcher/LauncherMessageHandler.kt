/*
 * Handles messages for one of four owners, with the mode fixed at construction deciding both how
 * target is cast and what each message code means. Mode 0 serves the launcher and republishes its
 * pending count on the launcher's handler. Mode 1 serves the settings screen and either opens a
 * store search or shows a picked icon. Mode 2 drives a memory tracker, and any other mode drives a
 * process watcher. Both of those refresh themselves with code 3 every 5000 ms.
 */
package com.model.s.launcher

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.Toast
import com.model.s10.launcher.R
import picker.AppPickInfo

class LauncherMessageHandler : Handler {

  val mode: Int

  /**
   * Cast per mode in handleMessage; when mode and target type don't match, the cast throws
   * ClassCastException as soon as a message arrives.
   */
  private val target: Any

  constructor(target: Any, mode: Int) : super() {
    this.target = target
    this.mode = mode
  }

  /**
   * Constructs a handler for the launcher bound to the given Looper.
   */
  constructor(launcher: Launcher, looper: Looper) : super(looper) {
    this.target = launcher
    // This constructor always uses mode 0, so target is treated as a Launcher.
    this.mode = 0
  }

  override fun handleMessage(msg: Message) {
    when (this.mode) {
      0 -> {
        super.handleMessage(msg)
        if (msg.what == 2015) { // gmail pending count
          val launcher = this.target as Launcher
          // Removing queued 2015 messages first leaves at most one pending update on
          // launcher.mHandler, carrying the latest count in arg1.
          launcher.mHandler.removeMessages(2015)
          val updateMsg = launcher.mHandler.obtainMessage(2015)
          updateMsg.arg1 = launcher.pendingCount
          launcher.mHandler.sendMessage(updateMsg)
        }
      }

      1 -> {
        when (msg.what) {
          1 -> {
            val context = LauncherApplication.getContext()
            val uri = Uri.parse("market://search?q=com.gau.go.launcherex.theme")
            val it = Intent(Intent.ACTION_VIEW, uri)
            // Because the intent is limited to one package, startActivity throws
            // ActivityNotFoundException when that app is absent, which shows the toast; any other
            // exception is ignored.
            it.setPackage("com.android.vending")
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
              context.startActivity(it)
            } catch (anf: ActivityNotFoundException) {
              val duration = Toast.LENGTH_LONG
              Toast
                .makeText(LauncherApplication.getContext(), R.string.no_google_play_toast, duration)
                .show()
            } catch (e: Exception) {
            }
          }
          0 -> {
            // Update icon
            val info = msg.obj as AppPickInfo
            // In this case msg.obj must be an AppPickInfo and target a LauncherSetting.
            val launcherSetting = this.target as LauncherSetting
            val iconPreview = ImageView(launcherSetting)
            iconPreview.setImageDrawable(info.icon)
            val themeLayout = LauncherSetting.getPrefIconTheme(launcherSetting)
            // The preview image becomes the widget layout of the icon theme preference.
            themeLayout.setWidgetLayout(iconPreview)
          }
        }
      }

      2 -> {
        val tracker = this.target as MemoryTracker
        when (msg.what) {
          1 -> {
            // Code 1 starts the refresh at once, replacing any queued 3, and code 2 stops it by
            // removing the queued 3.
            tracker.mHandler.removeMessages(3)
            tracker.mHandler.sendEmptyMessage(3)
          }
          2 -> {
            tracker.mHandler.removeMessages(3)
          }
          3 -> {
            tracker.update()
            tracker.mHandler.removeMessages(3)
            // Removing before sending keeps a single refresh queued, so updates come every 5000
            // ms.
            tracker.mHandler.sendEmptyMessageDelayed(3, 5000)
          }
        }
      }

      else -> {
        val watcher = this.target as WeightWatcher
        when (msg.what) {
          1 -> {
            // Here code 1 sends 3 without first removing queued ones.
            watcher.mHandler.sendEmptyMessage(3)
          }
          2 -> {
            watcher.mHandler.removeMessages(3)
          }
          3 -> {
            val service = WeightWatcher.getMemoryService(watcher)
            val trackedProcesses = service.trackedProcesses
            val count = watcher.childCount
            // Existing rows are reused only when the row count equals the tracked count; for
            // example, 3 tracked pids and 4 rows rebuild the views at once.
            if (trackedProcesses.size == count) {
              for (i in 0 until count) {
                val row = watcher.getChildAt(i) as `WeightWatcher$ProcessWatcher`
                val myPid = row.mPid
                var found = -1
                for (j in trackedProcesses.indices) {
                  if (trackedProcesses[j] == myPid) {
                    found = j
                    break
                  }
                }

                if (found < 0) {
                  watcher.initViews()
                  // A row whose pid is no longer tracked rebuilds all views and ends the scan;
                  // rows before it were already updated.
                  break
                } else {
                  row.update()
                }
              }
            } else {
              watcher.initViews()
            }

            // Reschedules after every refresh, so it repeats every 5000 ms until code 2 removes
            // it.
            watcher.mHandler.sendEmptyMessageDelayed(3, 5000)
          }
        }
      }
    }
  }

}
