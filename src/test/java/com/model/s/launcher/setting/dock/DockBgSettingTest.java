/*
 * Exercises two dock settings screens and checks both the stored values in SettingData and what
 * the screens show. The dock background activity stores transparency, colour and the on/off switch
 * as soon as each control changes, and its preview view shows the result. The icon size test
 * starts the size dialog through the settings click listener, moves the bar and confirms, then
 * reads the stored float back.
 */
package com.model.s.launcher.setting.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DockBgSettingTest {
    @Test
    public void dockBackgroundChoicesAreStoredAndPreviewed() {
        // Opened as the settings row does: by component, in a new task.
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                DockBgSettingActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DockBgSettingActivity activity = Robolectric.buildActivity(DockBgSettingActivity.class, intent).setup().get();

        // Transparency 70 %: the preview shows the colour at alpha (100 - 70) / 100 * 255 = 76.
        SeekBar alpha = activity.findViewById(R.id.dock_bg_alpha);
        // Changing the bar's progress stores the value straight away, with no confirm step.
        alpha.setProgress(70);
        assertEquals(70, SettingData.getDockBgAlpha(activity));
        activity.findViewById(R.id.dock_bg_color).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The colour dialog's swatches are found by a tag holding their ARGB value.
        com.model.s.launcher.FolderTest.findByTag(dialog.getWindow().getDecorView(), 0xFF2196F3).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the preview update posted after the dialog closes run before its colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF2196F3, SettingData.getDockBgColor(activity));
        int shown = ((ColorDrawable) activity.findViewById(R.id.dock_bg_preview).getBackground()).getColor();
        assertEquals(76, Color.alpha(shown));
        // Masking with 0xFFFFFF keeps only the RGB part, so the chosen colour is checked apart
        // from its alpha.
        assertEquals(0x2196F3, shown & 0xFFFFFF);

        // Switched off: stored, and the preview is empty.
        ((CompoundButton) activity.findViewById(R.id.dock_bg_enable)).setChecked(false);
        assertFalse(SettingData.getDockBgEnable(activity));
        // When switched off, the preview's colour is fully transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.findViewById(R.id.dock_bg_preview).getBackground()).getColor());
    }

    @Test
    public void dockIconSizeDialogStoresTheSizeOfTheBar() {
        com.model.s.launcher.LauncherSetting setting =
                Robolectric.buildActivity(com.model.s.launcher.LauncherSetting.class).setup().get();
        // The dock icon size row (LauncherSettingClickListener action 17).
        new com.model.s.launcher.LauncherSettingClickListener(setting, 17)
                .onPreferenceClick(new android.preference.Preference(setting));
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's view is looked up by its layout id, the same bar the drawer icon size
        // dialog uses.
        SeekBar bar = dialog.findViewById(R.id.drawerIconSizeseekBar);
        assertEquals(160, bar.getMax());
        // The stored size 1.0 is shown as 100 %, the bar's 0 being 50 %.
        assertEquals(50, bar.getProgress());
        // With the bar's 0 at 50 %, progress 70 means 50 + 70 = 120 %, stored as 1.2.
        bar.setProgress(70);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with a small tolerance because the size is a float.
        assertEquals(1.2f, SettingData.getDockIconSize(setting), 0.001f);
        assertFalse(dialog.isShowing());
    }
}
