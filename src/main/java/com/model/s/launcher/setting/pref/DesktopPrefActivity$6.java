/*
 * Handles clicks on desktop preferences by mode. Mode 0 opens a seekbar dialog for desktop label
 * text size, seeded from the stored size. Its confirm button goes to DialogActionListener kind 3,
 * and live bar changes go to DesktopPrefActivity$7. Any other mode saves the checked state of a
 * two-state preference as the app library switch.
 */
package com.model.s.launcher.setting.pref;

import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.LauncherSetting;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.setting.sub.DialogActionListener;
import com.model.s10.launcher.R;

final class DesktopPrefActivity$6 implements Preference.OnPreferenceClickListener {
   public final int mode;
   final BaseSettingActivity outer;

   public DesktopPrefActivity$6(BaseSettingActivity activity, int mode) {
      this.mode = mode;
      this.outer = activity;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      BaseSettingActivity activity = this.outer;
      switch(this.mode) {
      case 0:
         // Mode 0 needs the outer activity to be a DesktopPrefActivity; with any other
         // BaseSettingActivity this cast throws.
         DesktopPrefActivity prefActivity = (DesktopPrefActivity) activity;
         SeekBar seekBar = (SeekBar) new MaterialAlertDialogBuilder(prefActivity).setTitle(R.string.pref_desktop_text_size_title).setView(R.layout.pref_seekbar_drawericonsize).setPositiveButton(R.string.confirm, new DialogActionListener(3, prefActivity, prefActivity)).setNegativeButton(R.string.cancel, null).show().getWindow().getDecorView().findViewById(R.id.drawerIconSizeseekBar);
         seekBar.setProgressDrawable(ContextCompat.getDrawable(prefActivity, R.drawable.seekbar_nine_background));
         // The stored size is a fraction, so 1.0 becomes 100 before
         // LauncherSetting.getTitleProgress maps it to a bar position.
         seekBar.setProgress(LauncherSetting.getTitleProgress(seekBar, (int) (SettingData.getDesktopTextSize(prefActivity) * 100.0F)));
         seekBar.setOnSeekBarChangeListener(new DesktopPrefActivity$7(prefActivity));

         return false;
      default:
         // The cast assumes the clicked preference is a two-state one; it reads the state after
         // the click has already toggled it.
         SettingData.setAppLibraryEnable(activity, ((TwoStatePreference) preference).isChecked());
         return false;
      }
   }
}
