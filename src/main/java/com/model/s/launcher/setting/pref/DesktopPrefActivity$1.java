/*
 * Handles clicks on two desktop preferences, with the mode given at construction choosing the
 * action. Mode 0 is for the add-new-apps checkbox. On Android O and later, when this launcher is
 * not the default home app, ticking the box is undone. A dialog then explains that the launcher
 * must be made default first, and its positive button hands off to PrefDialogClickListener kind 1.
 * Any other mode opens the desktop icon scale dialog of the owning activity, and both paths return
 * false.
 */
package com.model.s.launcher.setting.pref;

import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.Utilities;
import com.model.s10.launcher.R;

final class DesktopPrefActivity$1 implements Preference.OnPreferenceClickListener {
   public final int mode;
   final DesktopPrefActivity outer;

   public DesktopPrefActivity$1(DesktopPrefActivity activity, int mode) {
      this.mode = mode;
      this.outer = activity;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      DesktopPrefActivity activity = this.outer;
      switch(this.mode) {
      case 0:
         if (Utilities.ATLEAST_OREO && !Utilities.isDefaultLauncher(activity)) {
            TwoStatePreference checkBoxPref = (CheckBoxPreference) preference;
            if (checkBoxPref.isChecked()) {
               // The tick is reverted before the dialog is shown, so the checkbox stays unchecked
               // whichever button the user presses in the dialog.
               checkBoxPref.setChecked(false);
               MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.outer);
               // The message is the common explanation string followed by a brand-specific
               // instruction. Three brands have their own text and every other brand gets the
               // generic one.
               if (Build.BRAND.equals("Xiaomi")) {
                  builder.setMessage(activity.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + activity.getResources().getString(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg));
               } else if (Build.BRAND.equals("Meizu")) {
                  builder.setMessage(activity.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + activity.getResources().getString(R.string.pref_set_default_launcher_dialog_on_meizu_msg));
               } else if (Build.BRAND.equals("HONOR")) {
                  builder.setMessage(activity.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + activity.getResources().getString(R.string.pref_set_default_launcher_dialog_on_honor_msg));
               } else {
                  builder.setMessage(activity.getResources().getString(R.string.pref_add_new_apps_to_desktop_over_o) + activity.getResources().getString(R.string.pref_set_default_launcher_dialog_on_msg));
               }

               // Kind 1 makes PrefDialogClickListener cast this object back to
               // DesktopPrefActivity$1 and start the default-launcher flow with its outer
               // activity.
               builder.setTitle(R.string.pref_set_default_launcher_title).setPositiveButton(R.string.pref_set_default_launcher_title, new PrefDialogClickListener(this, 1)).setOnDismissListener(new DesktopPrefActivity$1$1()).show();
            }
         }

         return false;
      default:
         // Mode 1 is the one attached to the icon scale preference in onCreate; the preference is
         // read back from the activity rather than taken from the click argument.
         DesktopPrefActivity.showIconScaleDialog(activity, activity, DesktopPrefActivity.getIconScalePref(activity));

         return false;
      }
   }
}
