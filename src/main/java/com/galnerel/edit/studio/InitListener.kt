package com.galnerel.edit.studio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The editor's receiver of UPDATE_ICONS (ConfigStore.notifyIconsChanged): the preview is drawn again. */
class InitListener(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.refreshPreviewThrottled()
    }
}
