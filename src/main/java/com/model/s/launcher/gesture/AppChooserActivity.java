/*
 * Lets the user pick a launchable app and hands the choice back to the activity that started it
 * for a result. The static helper starts it with an optional title and the caller's request code.
 * onCreate queries launcher activities, sorts them by label ignoring case, and shows their labels
 * in a plain list whose positions match mApps. A tap returns the result and finishes.
 */
package com.model.s.launcher.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the app that a gesture starts (the dock's swipe up/down per icon: request 3 up, 4 down).
 * Lists the launchable apps by name; a tap returns RESULT_OK with the app's launch intent, its
 * flattened component under EXTRA_COMPONENT.
 */
public class AppChooserActivity extends Activity {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_COMPONENT = "extra_component";

    private final ArrayList<ResolveInfo> mApps = new ArrayList<>();

    /**
     * The request code comes back unchanged in the caller's onActivityResult, which is how the
     * caller tells which gesture the pick belongs to.
     */
    public static void showAppChooserAcivity(Activity host, String title, int requestCode) {
        Intent intent = new Intent(host, AppChooserActivity.class);
        if (title != null) intent.putExtra(EXTRA_TITLE, title);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> found = getPackageManager().queryIntentActivities(main, 0);
        mApps.addAll(found);
        // Labels are loaded again on each comparison. The list below depends on mApps staying in
        // this order, because a tapped position indexes into it.
        Collections.sort(mApps, (a, b) -> String.valueOf(a.loadLabel(getPackageManager()))
                .compareToIgnoreCase(String.valueOf(b.loadLabel(getPackageManager()))));
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : mApps) labels.add(info.loadLabel(getPackageManager()));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ResolveInfo info = mApps.get(position);
            ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            Intent result = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn);
            // The flattened component is a single string, which ComponentName.unflattenFromString
            // can turn back into the component.
            result.putExtra(EXTRA_COMPONENT, cn.flattenToString());
            // If the user leaves without tapping an app, the caller gets RESULT_CANCELED with no
            // intent.
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(list);
    }
}
