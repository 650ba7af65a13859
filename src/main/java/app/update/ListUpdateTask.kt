package app.update

import com.liveeffectlib.edit.EditActivity

/**
 * Posted to the live-wallpaper editor's UI thread once a worker thread has changed its effect list:
 * [items] is a copy of that list, handed to the editor to show. [kind] 1: a parallax (and video)
 * background was imported, so the new background list is shown.
 */
class ListUpdateTask(
    @JvmField val activity: EditActivity,
    @JvmField val items: List<*>,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        activity.onBackgroundChosen(items)
    }
}
