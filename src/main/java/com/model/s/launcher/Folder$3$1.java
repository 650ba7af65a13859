package com.model.s.launcher;

import android.preference.Preference;

import com.model.s.launcher.setting.data.SettingData;

/**
 * Preference change handler of the folder colour picker that Folder$2 opens (type 0, owner
 * Folder$2): stores a changed colour as the folder and folder-preview background and repaints the
 * open folder and its icon. The value is always accepted.
 */
final class Folder$3$1 implements Preference.OnPreferenceChangeListener {
    public final int mType;
    final Object this$1;

    public Folder$3$1(Object owner, int type) {
        mType = type;
        this$1 = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Folder host = ((Folder$2) this$1).mHost;
        int color = (Integer) newValue;
        if (SettingData.getFolderBackgroundColor(host.getContext()) != color) {
            SettingData.setFolderBackgroundColor(host.getContext(), color);
            SettingData.setFolderPreviewBackgroundColor(host.getContext(), color);
            host.applyBackgroundColor();
            if (host.mFolderIcon != null) {
                host.mFolderIcon.update();
            }
        }
        return true;
    }
}
