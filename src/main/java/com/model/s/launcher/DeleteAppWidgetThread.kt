/*
 * Frees one app widget id through the launcher's widget host, on its own thread.
 */
package com.model.s.launcher

class DeleteAppWidgetThread(
  private val launcher: Launcher,
  private val appWidgetId: Int) : Thread("deleteAppWidgetId") {

  override fun run() {
    launcher.appWidgetHost.deleteAppWidgetId(appWidgetId)
  }

}
