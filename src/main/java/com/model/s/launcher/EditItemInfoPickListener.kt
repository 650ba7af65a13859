/*
 * Serves several callback interfaces from one object and reads dialog as a different type in each
 * callback. An app pick either resets an edit item's icon or opens ChangeIconSelectActivity for
 * the picked app. The model filter matches items by component, and ready passes control to
 * LauncherSetting.onReady. The caller must supply a dialog of the type that the invoked callback
 * casts to, or that callback throws ClassCastException.
 */
package com.model.s.launcher

import android.content.ComponentName
import android.content.Intent
import apppicker.AppPickInfo
import apppicker.AppPickListener
import com.welrovan.editlib.ChangeIconSelectActivity
import com.model.s.launcher.setting.sub.CustomSwitchPreference

    class EditItemInfoPickListener(private val dialog: Any) : AppPickListener,
            CryptoObjectCreator.ICryptoObjectCreateListener,
            ParallelSpaceTipsDialog.OnGoButtonOnclickListener, LauncherModel.ItemInfoFilter, CustomSwitchPreference.OnBindViewListener {
        /**
         * o must be an AppPickInfo. Picking the package com.model.s10.launcher resets the edit
         * item's icon; any other package opens the icon chooser with that package and app name.
         */
        override fun event(o: Any) {
            val info = o as AppPickInfo
            if (info.packageName == "com.model.s10.launcher") {
                EditItemInfo.resetIcon((dialog as EditItemInfo.EditItemInfoOwner).editItemInfo)
            } else {
                val intent = Intent(EditItemInfo.getActivity((dialog as EditItemInfo.EditItemInfoOwner).editItemInfo), ChangeIconSelectActivity::class.java)
                intent.putExtra("package_name", info.packageName)
                intent.putExtra("app_name", info.appName)

                val activity = EditItemInfo.getActivity((dialog as EditItemInfo.EditItemInfoOwner).editItemInfo)
                // The chooser starts only when the edit item's activity is a Launcher, under
                // request code 16; otherwise nothing happens.
                if (activity is Launcher) {
                    activity.startActivityForResult(intent, 16)
                }
            }
        }

        /**
         * True when cn equals dialog, which must be a ComponentName here; folderInfo and info play
         * no part.
         */
        override fun filterItem(folderInfo: com.model.s.launcher.FolderInfo, info: com.model.s.launcher.ItemInfo, cn: ComponentName): Boolean {
            return cn == dialog as ComponentName
        }

        /**
         * dialog must be the LauncherSetting that gets notified.
         */
        override fun ready() {
            LauncherSetting.onReady(dialog as LauncherSetting)
        }
    }
