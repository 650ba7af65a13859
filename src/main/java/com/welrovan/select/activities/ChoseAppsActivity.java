/*
 * Lists each launcher activity outside the filtered packages, sorted by label, as a
 * multiple-choice list. Components and labels are built as parallel lists, so a list position
 * indexes both. selectedApps holds the checked components in the order they were checked and is
 * the list returned on Done. Item clicks keep it in step with the list's check marks and within
 * maxSelect.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midelor.compat.ComponentKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Picks up to "extra_max_select" apps from the launchable ones, for the slot at "extra_click_position".
 * Apps of the ';'-joined packages in "extra_filter_pkgs" are left out; the components in
 * "extra_selected_apps" (ComponentName or ComponentKey) start checked. Done returns RESULT_OK with the checked components under
 * "intent_key_apps" and the slot under "extra_click_position"; Back returns RESULT_CANCELED.
 */
public class ChoseAppsActivity extends Activity {
    /** How the free-style picker opened this screen last; read by the picker's adapter. */
    public static int pickerMode;

    public final ArrayList<ComponentName> selectedApps = new ArrayList<>();
    public int clickPosition;
    private final ArrayList<ComponentName> components = new ArrayList<>();
    private int maxSelect;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.getStringExtra("extra_activity_title") != null) {
            setTitle(in.getStringExtra("extra_activity_title"));
        }
        // Defaults to -1 when no slot is given, and is returned unchanged on Done.
        clickPosition = in.getIntExtra("extra_click_position", -1);
        // Without the extra there is no limit.
        maxSelect = in.getIntExtra("extra_max_select", Integer.MAX_VALUE);
        String filter = in.getStringExtra("extra_filter_pkgs") == null ? "" : in.getStringExtra("extra_filter_pkgs");
        // Entries of either type are reduced to their ComponentName, and anything else is ignored.
        ArrayList<Parcelable> selectedExtra = in.getParcelableArrayListExtra("extra_selected_apps");
        HashSet<ComponentName> preselected = new HashSet<>();
        if (selectedExtra != null) {
            for (Parcelable entry : selectedExtra) {
                if (entry instanceof ComponentName) {
                    preselected.add((ComponentName) entry);
                } else if (entry instanceof ComponentKey) {
                    preselected.add(((ComponentKey) entry).componentName);
                }
            }
        }

        List<ResolveInfo> found = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayList<ResolveInfo> apps = new ArrayList<>();
        for (ResolveInfo info : found) {
            // Both sides are wrapped in ';', so only whole package names match: with the filter
            // "a.b;c.d", ";a.b;c.d;" contains ";c.d;" but not ";c;". An empty filter gives ";;",
            // which leaves every app in.
            if (!(";" + filter + ";").contains(";" + info.activityInfo.packageName + ";")) {
                apps.add(info);
            }
        }
        // Case-insensitive label order; the labels are loaded again for each comparison.
        Collections.sort(apps, (a, b) -> String.valueOf(a.loadLabel(getPackageManager()))
                .compareToIgnoreCase(String.valueOf(b.loadLabel(getPackageManager()))));
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : apps) {
            components.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            labels.add(info.loadLabel(getPackageManager()));
        }

        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // Preselected apps are checked in list order until maxSelect is reached. A preselected app
        // that is filtered out or not launchable has no row and is dropped.
        for (int i = 0; i < components.size(); i++) {
            if (preselected.contains(components.get(i)) && selectedApps.size() < maxSelect) {
                list.setItemChecked(i, true);
                selectedApps.add(components.get(i));
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                ComponentName component = components.get(position);
                // In multiple-choice mode the ListView has already flipped the check before this
                // listener runs, so isItemChecked gives the new state.
                if (list.isItemChecked(position)) {
                    // A check past the limit is undone.
                    if (selectedApps.size() >= maxSelect) {
                        list.setItemChecked(position, false);
                    } else {
                        selectedApps.add(component);
                    }
                } else {
                    // A component is added only once per check, so removing one matching entry
                    // keeps the list free of duplicates.
                    selectedApps.remove(component);
                }
            }
        });

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            // The result lists the components in check order, with the preselected ones first.
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra("intent_key_apps", selectedApps)
                    .putExtra("extra_click_position", clickPosition));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finishing, so the caller gets canceled with no apps and no
        // slot.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
