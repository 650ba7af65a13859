package app.config

import android.content.Context
import android.content.Intent

/**
 * Called by the studio's editor sheets after they change the config being edited: tells the
 * editor (MainActivity's receiver of UPDATE_ICONS) to redraw its preview. The broadcast stays
 * inside this app.
 */
object ConfigStore {
    const val ACTION_UPDATE_ICONS = "UPDATE_ICONS"

    @JvmStatic
    fun onConfigChanged(context: Context) {
        context.sendBroadcast(Intent(ACTION_UPDATE_ICONS).setPackage(context.packageName))
    }

    /** The live value shared with the theme screens: the same one that LiveDataHolder holds. */
    @JvmField
    val liveData = config.LiveDataHolder.liveData
}
