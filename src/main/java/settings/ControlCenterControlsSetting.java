/*
 * onCreate builds two lists stacked in one ScrollView and fills allApps with loadApps. It gives
 * each adapter an empty list and this activity as its setting, then calls refreshControls.
 * refreshControls splits allApps between the two adapters' lists by the ";"-separated component
 * strings from AnalyticsHelper.getControls. It also marks the running service's panel for
 * rebuilding. Both adapters share the darkMode colours.
 */
package settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Utils.SwipeMenuRecyclerViewControlCenter;
import app.controls.ControlsMoreAdapter;
import app.controls.ControlsSelectAdapter;
import apps.AppInfo2;
import helper.AnalyticsHelper;
import services.ControlCenterService;

/**
 * The control center's app slots: the chosen controls (at most eight, in their order; a row's
 * button removes it) above the controls that can be added (the built-in gallery, calculator,
 * camera and clock, then the launchable apps; a row's button adds it). Started from the launcher
 * settings with "isDark" for the dark colours.
 */
public class ControlCenterControlsSetting extends Activity {
    public ControlCenterService service;
    public boolean darkMode;
    /**
     * Holds the four built-in entries first, then the launchable apps by label. The addable list
     * keeps this order.
     */
    public final ArrayList<AppInfo2> allApps = new ArrayList<>();
    public ControlsSelectAdapter selectAdapter;
    public ControlsMoreAdapter moreAdapter;
    public RecyclerView selectList;
    public RecyclerView moreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = getIntent().getBooleanExtra("isDark", false);
        // Null when the service is not running; refreshControls then skips flagging the panel.
        service = ControlCenterService.instance;

        selectList = new SwipeMenuRecyclerViewControlCenter(this, null);
        selectList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off on both lists, so the outer ScrollView does the scrolling for
        // both stacked lists.
        selectList.setNestedScrollingEnabled(false);
        moreList = new RecyclerView(this);
        moreList.setLayoutManager(new LinearLayoutManager(this));
        moreList.setNestedScrollingEnabled(false);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(selectList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(moreList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        if (darkMode) {
            scroll.setBackgroundColor(Color.BLACK);
        }
        setContentView(scroll);

        // Must run before refreshControls, which matches saved keys against allApps. The adapters'
        // lists must also exist first, because refresh fills them in place.
        loadApps();
        selectAdapter = new ControlsSelectAdapter();
        selectAdapter.items = new ArrayList();
        selectAdapter.darkMode = darkMode;
        selectAdapter.setting = this;
        moreAdapter = new ControlsMoreAdapter();
        moreAdapter.items = new ArrayList();
        moreAdapter.darkMode = darkMode;
        moreAdapter.setting = this;
        selectList.setAdapter(selectAdapter);
        moreList.setAdapter(moreAdapter);
        refreshControls();
    }

    /** The built-in entries, then every launchable app but this one, by label. */
    public void loadApps() {
        // Cleared so a repeat call does not add every entry twice.
        allApps.clear();
        String pkg = getPackageName();
        // Built-in entries use this package and a fixed name. Their intent holds only that
        // component, so they are saved and matched the same way as apps.
        allApps.add(entry(new ComponentName(pkg, "controlCenterGallery"), getString(R.string.controls_setting_gallery), R.drawable.ic_gallery));
        allApps.add(entry(new ComponentName(pkg, "controlCenterCalculator"), getString(R.string.controls_setting_calculator), R.drawable.ic_calculator));
        allApps.add(entry(new ComponentName(pkg, "controlCenterCamera"), getString(R.string.controls_setting_camera), R.drawable.ic_camera));
        allApps.add(entry(new ComponentName(pkg, "controlCenterClock"), getString(R.string.controls_setting_clock), R.drawable.ic_clock));

        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(main, 0);
        ArrayList<AppInfo2> apps = new ArrayList<>();
        for (ResolveInfo info : infos) {
            // Skips this app's own launcher activities.
            if (pkg.equals(info.activityInfo.packageName)) {
                continue;
            }
            AppInfo2 app = new AppInfo2();
            ComponentName component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // NEW_TASK is needed to start these activities from a context outside an activity
            // task.
            app.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.componentName = component;
            app.packageName = component.getPackageName();
            app.label = info.loadLabel(pm);
            app.icon = info.loadIcon(pm);
            apps.add(app);
        }
        // String.valueOf turns a null label into "null" rather than throwing; the comparison
        // ignores case.
        Collections.sort(apps, (a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
        allApps.addAll(apps);
    }

    private AppInfo2 entry(ComponentName component, String label, int icon) {
        AppInfo2 app = new AppInfo2();
        // The intent's component is the key that refreshControls compares with the saved strings.
        app.intent = new Intent().setComponent(component);
        app.componentName = component;
        app.packageName = component.getPackageName();
        app.label = label;
        app.icon = getResources().getDrawable(icon);
        return app;
    }

    /** Splits the apps into chosen (stored order) and addable, and shows both lists again. */
    public void refreshControls() {
        // These are the adapters' own lists, so filling them changes what each list shows once
        // notified below.
        ArrayList selected = selectAdapter.items;
        ArrayList more = moreAdapter.items;
        selected.clear();
        more.clear();
        // The outer loop over saved keys makes the chosen list follow the stored order. For
        // example, "A;B" gives [A, B] even if B comes first in allApps. Keys with no matching
        // entry are skipped. An empty saved string splits to one empty key, which matches nothing.
        for (String saved : AnalyticsHelper.getControls(this).split(";")) {
            for (AppInfo2 app : allApps) {
                // The contains check stops a key listed twice from adding the same entry twice.
                if (String.valueOf(app.intent.getComponent()).equals(saved) && !selected.contains(app)) {
                    selected.add(app);
                }
            }
        }
        // Everything not chosen becomes addable, in allApps order.
        for (AppInfo2 app : allApps) {
            if (!selected.contains(app)) {
                more.add(app);
            }
        }
        selectAdapter.notifyDataSetChanged();
        moreAdapter.notifyDataSetChanged();
        if (service != null) {
            // Tells the running service that its panel must be rebuilt to show the new slots.
            service.needRecreatePanel = true;
        }
    }
}
