package com.model.s.launcher.setting.sub;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

/**
 * A list preference whose dialog rows can carry icons; a picked row is stored and shown as the
 * summary.
 */
public class IconListPreference extends ListPreference {
    /** The row picked last in any such dialog. */
    public static int sSelectedIndex = -1;

    public IconListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A row of the plain list was picked. */
    public static void handleClick(IconListPreference pref, DialogInterface dialog, int which) {
        sSelectedIndex = which;
        pref.select(which);
        dialog.dismiss();
    }

    /** A row of the icon list was picked; the adapter is told so that it marks the new row. */
    public static void onIconItemClick(IconListPreference pref, BaseAdapter adapter, DialogInterface dialog, int which) {
        sSelectedIndex = which;
        pref.select(which);
        adapter.notifyDataSetChanged();
        if (dialog != null) dialog.dismiss();
    }

    private void select(int which) {
        CharSequence[] values = getEntryValues();
        if (values == null || which < 0 || which >= values.length) return;
        String value = values[which].toString();
        if (callChangeListener(value)) {
            setValue(value);
            CharSequence[] entries = getEntries();
            if (entries != null && which < entries.length) setSummary(entries[which]);
        }
    }
}
