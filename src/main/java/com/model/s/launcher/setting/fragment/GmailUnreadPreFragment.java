package com.model.s.launcher.setting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.model.s10.launcher.R;

/**
 * The setting of Gmail's unread count on its icon. Turning it on needs Gmail's read permission;
 * it is asked for with request code 2001, and the setting stays off while it is refused.
 */
public class GmailUnreadPreFragment extends Fragment {
    public static final String PREF_KEY = "pref_more_unread_gmail_count";
    public static final String GMAIL_PERMISSION = "com.google.android.gm.permission.READ_CONTENT_PROVIDER";
    public static final int REQUEST_GMAIL = 2001;

    public CheckBox unreadSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        unreadSwitch = new CheckBox(context);
        unreadSwitch.setText(R.string.pref_unread_gmail_count_title);
        unreadSwitch.setChecked(prefs().getBoolean(PREF_KEY, false));
        unreadSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked && context.checkSelfPermission(GMAIL_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                button.setChecked(false);
                requestPermissions(new String[]{GMAIL_PERMISSION}, REQUEST_GMAIL);
                return;
            }
            prefs().edit().putBoolean(PREF_KEY, checked).apply();
        });
        return unreadSwitch;
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_GMAIL && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && unreadSwitch != null) {
            unreadSwitch.setChecked(true);
        }
    }
}
