package com.model.s.launcher;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.model.s.launcher.data.UserFonts;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * Shows the progress of the settings' font scan in its dialog: the app being looked at and the
 * count of fonts found so far; when the scan ends the final count is shown and the dialog closes.
 */
public final class LauncherSettingScanCallback implements UserFonts.ScanCallback {
    /** The settings row's click listener that started the scan. */
    public final Object owner;
    public final TextView packageLabel;
    public final TextView countLabel;
    public final AlertDialog dialog;

    public LauncherSettingScanCallback(Object owner, TextView packageLabel, TextView countLabel, AlertDialog dialog) {
        this.owner = owner;
        this.packageLabel = packageLabel;
        this.countLabel = countLabel;
        this.dialog = dialog;
    }

    @Override // com.model.s.launcher.data.UserFonts.ScanCallback
    public void onScanning(String packageName, int fontCount) {
        packageLabel.setText(packageName);
        showCount(fontCount);
    }

    @Override // com.model.s.launcher.data.UserFonts.ScanCallback
    public void onScanFinished(ArrayList<UserFonts.Font> fonts) {
        showCount(fonts == null ? 0 : fonts.size());
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showCount(int fontCount) {
        countLabel.setText(countLabel.getContext().getString(R.string.pref_theme_scan_font_count, fontCount));
    }
}
