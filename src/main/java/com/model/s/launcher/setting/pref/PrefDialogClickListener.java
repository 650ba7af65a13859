/*
 * Handles the positive button of prompts built by preference click listeners, with kind choosing
 * the action. Kind 0 dismisses the prompt and opens the system settings screen from the security
 * listener's activity. Any other kind starts the default-launcher flow for the desktop listener's
 * activity. The listener must be the class matching kind, or the cast throws.
 */
package com.model.s.launcher.setting.pref;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;

import com.model.s.launcher.LauncherSetting;

public final class PrefDialogClickListener implements DialogInterface.OnClickListener {

   public final int kind;
   public final Preference.OnPreferenceClickListener listener;

   public PrefDialogClickListener(Preference.OnPreferenceClickListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Preference.OnPreferenceClickListener clickListener = this.listener;
      DesktopPrefActivity$1 desktopListener;
      ABCCommonSecurityAndPrivacyPrefActivity$1 securityListener;
      switch(this.kind) {
      case 0:
         securityListener = (ABCCommonSecurityAndPrivacyPrefActivity$1) clickListener;
         dialog.dismiss();
         Intent intent = new Intent("android.settings.SETTINGS");
         securityListener.outer.startActivity(intent);
         break;
      default:
         desktopListener = (DesktopPrefActivity$1) clickListener;

         try {
            // The dialog is dismissed only if this call returns normally; if it throws, the
            // exception is swallowed and the dialog stays open.
            LauncherSetting.makeDefaultLauncherPre(desktopListener.outer);
            dialog.dismiss();
         } catch (Exception e) {
         }
      }

   }
}
