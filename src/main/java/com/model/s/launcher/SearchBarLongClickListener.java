/*
 * Long-pressing the search bar opens a rounded Material dialog asking whether to remove the bar.
 * The positive button goes to LauncherDialogListener mode 1, which calls Launcher.onDialogApply.
 * The negative button goes to SearchNoticeClickListener mode 0, which logs a cancel event and
 * dismisses the dialog.
 */
package com.model.s.launcher;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

public final class SearchBarLongClickListener implements View.OnLongClickListener {
    public final Launcher launcher;

    public SearchBarLongClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final boolean onLongClick(View view) {
        Launcher activity = launcher;
        activity.getClass();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(launcher, R.style.LibTheme_MD_Dialog_Round);
        materialAlertDialogBuilder.setTitle(R.string.search_bar_close_notice_title);
        TextView textView = new TextView(launcher);
        textView.setText(launcher.getResources().getString(R.string.search_bar_close_notice_message));
        textView.setTextSize(15.0f);
        // setPadding takes raw pixels, so the padding looks smaller on denser screens.
        textView.setPadding(20, 10, 10, 20);
        // Black text is set only outside night mode; in night mode the TextView keeps its theme's
        // default text color.
        if (!SettingData.getNightModeEnable(launcher)) {
            textView.setTextColor(0xff000000);
        }
        materialAlertDialogBuilder.setView(textView);
        materialAlertDialogBuilder.setPositiveButton(R.string.search_bar_close_notice_remove, new LauncherDialogListener(launcher, 1));
        materialAlertDialogBuilder.setNegativeButton(R.string.cancel, new SearchNoticeClickListener(launcher, 0)).show();
        // Returns true, so the long click is reported as consumed.
        return true;
    }
}
