/*
 * onCreate and each accepted edit call showApps, which rereads the hidden list from SettingData
 * into mApps and builds one label per app in the same order, so a grid position indexes mApps
 * directly. A tap turns the App into an intent by component or by package; an edit result is
 * written back through SettingData before the list is reread.
 */
package com.model.s.launcher.hide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.model.s.launcher.ABCChoseAppsActivity;
import com.model.s.launcher.hideapps.App;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * Shows the hidden apps; a tap starts one. Edit opens the app picker (request 33) with the hidden
 * list, and the picked apps become the new hidden list.
 */
public class HideAppsShowActivity extends Activity {
    /**
     * Request code for the picker; onActivityResult accepts only answers under it.
     */
    public static final int REQUEST_EDIT = 33;
    /** True while this screen is in front. */
    public static boolean isHideAppsShow;

    private final ArrayList<App> mApps = new ArrayList<>();
    private GridView mGrid;
    private TextView mEmpty;

    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HideAppsShowActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_apps_show);
        mGrid = findViewById(R.id.hide_apps_grid);
        mEmpty = findViewById(R.id.hide_apps_empty);
        mGrid.setOnItemClickListener((parent, view, position, id) -> startApp(mApps.get(position)));
        // Hands the picker the current hidden list as JSON with a title; its answer arrives in
        // onActivityResult.
        findViewById(R.id.hide_apps_edit).setOnClickListener(v ->
                ABCChoseAppsActivity.startActivityForJsonResult(this, SettingData.getHideAppsJson(this),
                        getString(R.string.select_app_to_hide), REQUEST_EDIT));
        showApps();
    }

    private void showApps() {
        // Cleared first so a second call does not append the list again.
        mApps.clear();
        ArrayList<App> hidden = SettingData.getHideApps(this);
        if (hidden != null) {
            mApps.addAll(hidden);
        }
        ArrayList<String> labels = new ArrayList<>();
        for (App app : mApps) {
            // An app saved without a title shows its package name.
            labels.add(app.getTitle() == null ? app.getPackageName() : app.getTitle());
        }
        mGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        mEmpty.setVisibility(mApps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void startApp(App app) {
        Intent intent;
        // A saved class name gives an explicit launcher component; without one the package's
        // launch intent is used, which is null for a package with no launcher activity.
        if (app.getClassName() != null && !app.getClassName().isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(app.getPackageName(), app.getClassName()));
        } else {
            PackageManager pm = getPackageManager();
            intent = pm.getLaunchIntentForPackage(app.getPackageName());
        }
        try {
            // A null intent takes the same toast path as an activity that cannot be found.
            if (intent == null) {
                throw new ActivityNotFoundException();
            }
            // NEW_TASK lets the app start in a task of its own.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the stored list as it was.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            SettingData.setHideAppsJson(this, data.getStringExtra(ABCChoseAppsActivity.RESULT_APPS_JSON));
            showApps();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isHideAppsShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isHideAppsShow = false;
    }
}
