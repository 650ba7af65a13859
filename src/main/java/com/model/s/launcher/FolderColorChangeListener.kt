/*
 * Applies a folder's expanded-background color when the user changes a color preference. It
 * recolors the folder icon's expand layout, saves the color under the folder's id, and removes the
 * older per-folder entry from the "folder_expand_pref" store.
 */
package com.model.s.launcher

import android.preference.Preference
import com.model.s.launcher.setting.data.SettingData
import common.PreferenceHelper

internal class FolderColorChangeListener(private val target: WorkspaceFolderAction, private val folderIcon: FolderIcon) :
    Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val color = newValue as Int
        val expandLayout = folderIcon.expandLayout
        // When the icon has no expand layout nothing is saved, but the change is still accepted.
        if (expandLayout != null) {
            expandLayout.setCustomColor(color)
            SettingData.setFolderExpandBgColor(target.workspace.mLauncher, folderIcon.mFolder.mInfo.id.toInt(), color)
            PreferenceHelper.getInstance(target.workspace.mLauncher)
                .removeAsync("folder_expand_pref", "folder_bg_" + folderIcon.mInfo.id)
        }
        return true
    }
}
