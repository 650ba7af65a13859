/*
 * Click listener for folder buttons. Type 0 requests adding apps to the folder, and any other type
 * opens a background color picker. Both paths first check the launcher's restriction flags and do
 * nothing when restricted.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.util.UIUtil;

import helper.CollectionUtils;

final class Folder$2 implements View.OnClickListener {
   // Selects which button this listener handles
   public final int mType;
   final Folder mHost;

   public Folder$2(Folder host, int type) {
      mType = type;
      mHost = host;
   }

   @Override
   public final void onClick(View view) {
      switch(mType) {
      case 0:
         if(!CollectionUtils.isAddAppsRestricted((Activity)mHost.mLauncher)) {
            // With desktop lock on and isUnlockOver5Minute true, the lock dialog replaces the add
            // request.
            if(SettingData.getDesktopLockDesktop(mHost.getContext()) && UIUtil.isUnlockOver5Minute()) {
               UIUtil.showDesktopLockDialog(mHost.getContext(), mHost.mLauncher.isAlreadyOpenLockDialog);
               mHost.getContext();
            } else {
               mHost.getContext();
               // The add request is made only when mLauncher is an actual Launcher.
               if(mHost.mLauncher instanceof Launcher) {
                  mHost.mLauncher.requestAddAppsToFolder(mHost.mInfo);
               }
            }
         }
         return;
      default:
         if(!CollectionUtils.isFolderColorRestricted((Activity)mHost.mLauncher)) {
            ColorPickerPreference preference = new ColorPickerPreference(mHost.getContext());
            preference.setKey("pref_folder_background_color");
            preference.hasAlphaSlider = true;
            preference.showDialogTitle = true;
            preference.showDialogDescription = true;
            int backgroundColor = SettingData.getFolderBackgroundColor(mHost.getContext());
            // The picker starts from the stored color's RGB with alpha forced to 51 of 255, about
            // 20 percent. For example, stored opaque red becomes argb(51, 255, 0, 0).
            preference.setColor(Color.argb(51, Color.red(backgroundColor), Color.green(backgroundColor),
                  Color.blue(backgroundColor)));
            preference.showPickerDialog();
            preference.setOnPreferenceChangeListener(new Folder$3$1(this, 0));
         }
      }

   }
}
