/*
 * Adds the pending app widget's host view to the pending item's container and screen with its
 * pending widget info, then leaves spring-loaded drag mode after a delay.
 */
package com.model.s.launcher

import android.app.Activity
import android.appwidget.AppWidgetHostView

class AppWidgetBindRunnable(private val appWidgetId: Int, private val resultCode: Int, private val layout: AppWidgetHostView, private val launcher: Launcher) : Runnable {

    override fun run() {
        Launcher.addAppWidget(launcher, appWidgetId, Launcher.getPendingItemInfo(launcher).container, Launcher.getPendingItemInfo(launcher).screenId,
                layout, Launcher.getPendingWidgetInfo(launcher))
        // The first argument is true for every result code except RESULT_CANCELED.
        launcher.exitSpringLoadedDragModeDelayed(resultCode != Activity.RESULT_CANCELED, false)
    }
}
