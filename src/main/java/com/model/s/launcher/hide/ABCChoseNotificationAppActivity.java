/*
 * Started with a row's stored package string and its key; onCreate lists every app with a launcher
 * activity, except this app, once per package, and checks those found in that string. mPackages
 * and mLabels are filled together, so index i in either, and row i of the list, is the same app.
 * Done rebuilds the string from the checked rows and saves it; cancel and back close without
 * writing anything.
 */
package com.model.s.launcher.hide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.model.s.launcher.LauncherSetting;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Chooses the apps whose notifications a count row (missed calls, unread SMS, unread mail) shows
 * as a badge. The chosen packages are stored under the row's "..._string" key, each followed by
 * ';', and the row's check box (the key less "_string") is on while any app is chosen.
 */
public class ABCChoseNotificationAppActivity extends Activity {
    /**
     * Extras read back in onCreate: the stored package string and the preference key it lives
     * under.
     */
    public static final String EXTRA_PKGS = "extra_notification_pkgs";
    public static final String EXTRA_KEY = "extra_notification_key";

    public final ArrayList<String> mLabels = new ArrayList<>();
    public final ArrayList<String> mPackages = new ArrayList<>();
    public ListView mListView;
    public String mKey;

    public static void startActivity(Activity activity, String pkgs, String key) {
        Intent intent = new Intent(activity, ABCChoseNotificationAppActivity.class);
        intent.putExtra(EXTRA_PKGS, pkgs);
        intent.putExtra(EXTRA_KEY, key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_chose_apps);
        mKey = getIntent().getStringExtra(EXTRA_KEY);
        String pkgs = getIntent().getStringExtra(EXTRA_PKGS);
        // Example: "a;b;" splits into [a, b], since split drops trailing empty strings; a null or
        // empty extra gives an empty list.
        List<String> selected = TextUtils.isEmpty(pkgs) ? Collections.<String>emptyList() : Arrays.asList(pkgs.split(";"));
        ((TextView) findViewById(R.id.chose_apps_title)).setText(R.string.pref_common_select_application_title);

        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An app with several launcher activities shows once, under the label of the first one
        // returned.
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            String pkg = ri.activityInfo.packageName;
            if (pkg.equals(getPackageName()) || mPackages.contains(pkg)) {
                continue;
            }
            mPackages.add(pkg);
            mLabels.add(ri.loadLabel(pm).toString());
        }
        mListView = findViewById(R.id.chose_apps_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mLabels));
        for (int i = 0; i < mPackages.size(); i++) {
            // A stored package that has no row (no longer installed, or without a launcher
            // activity) is not checked, so done() drops it when saving.
            mListView.setItemChecked(i, selected.contains(mPackages.get(i)));
        }
        CheckBox all = findViewById(R.id.chose_apps_select_all);
        // Checking it checks every row and unchecking it clears every row, whatever was picked by
        // hand.
        all.setOnCheckedChangeListener((button, checked) -> {
            for (int i = 0; i < mPackages.size(); i++) {
                mListView.setItemChecked(i, checked);
            }
        });
        // Tapping the row flips the box, which runs the listener above.
        findViewById(R.id.chose_apps_select_all_row).setOnClickListener(v -> all.setChecked(!all.isChecked()));
        findViewById(R.id.chose_apps_done).setOnClickListener(v -> done());
        findViewById(R.id.chose_apps_cancel).setOnClickListener(v -> finish());
    }

    /** Stores the checked packages and turns the count row on or off with them. */
    public void done() {
        StringBuilder sb = new StringBuilder();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mPackages.size(); i++) {
            if (checked.get(i)) {
                // Example: rows a, b, c with a and c checked give "a;c;".
                sb.append(mPackages.get(i)).append(';');
            }
        }
        // Without a key nothing is saved; the screen just closes.
        if (mKey != null) {
            boolean on = sb.length() > 0;
            // Example: "pref_more_unread_sms_count_string" gives the row key
            // "pref_more_unread_sms_count".
            String rowKey = mKey.endsWith("_string") ? mKey.substring(0, mKey.length() - "_string".length()) : mKey;
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(mKey, sb.toString()).putBoolean(rowKey, on).apply();
            // LauncherSetting keeps these three boxes in static fields while that screen exists;
            // setting the matching one shows the new state there at once. Any other row key is
            // updated in preferences only.
            if ("pref_more_missed_call_count".equals(rowKey) && LauncherSetting.mMissedCallCount != null) {
                LauncherSetting.mMissedCallCount.setChecked(on);
            } else if ("pref_more_unread_sms_count".equals(rowKey) && LauncherSetting.mUnreadSMSCount != null) {
                LauncherSetting.mUnreadSMSCount.setChecked(on);
            } else if ("pref_more_unread_gmail_count".equals(rowKey) && LauncherSetting.mUnreadGmailCount != null) {
                LauncherSetting.mUnreadGmailCount.setChecked(on);
            }
        }
        finish();
    }
}
