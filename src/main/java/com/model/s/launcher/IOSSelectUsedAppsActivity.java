package com.model.s.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Guide step of the iOS-style flavours: the user keeps at least mMinSelected most-used apps (top
 * list) out of all apps (bottom list). Tapping an app moves it between the lists (Hotseat$3 mode 6
 * removes one); done (Hotseat$2 mode 5) returns "selected_apps", cancel (Hotseat$3 mode 3)
 * RESULT_CANCELED.
 */
public class IOSSelectUsedAppsActivity extends Activity {
    public static int mMinSelected = 4;

    public final ArrayList<ComponentName> select = new ArrayList<>();
    public final ArrayList<AppInfo> selectedInfos = new ArrayList<>();
    public final ArrayList<AppInfo> unselectedInfos = new ArrayList<>();
    public TextView selectAppsNumber;
    public MostUsedListAdapter selectedAdapter;
    public MostUsedListAdapter unselectedAdapter;
    /** Whether apps left unselected stay on the pages (else their names are stored for removal). */
    private boolean mKeepUnselected;

    public static ArrayList<ComponentName> getSelectedList(IOSSelectUsedAppsActivity activity) {
        return activity.select;
    }

    public static boolean keepsUnselectedApps(IOSSelectUsedAppsActivity activity) {
        return activity.mKeepUnselected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeepUnselected = getIntent().getBooleanExtra("keep_unselected_apps", true);
        LauncherAppState app = LauncherAppState.getInstance(this);
        synchronized (app.getModel().mBgAllAppsList) {
            unselectedInfos.addAll(app.getModel().mBgAllAppsList.data);
        }
        Collections.sort(unselectedInfos, LauncherModel.getAppNameComparator());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        selectAppsNumber = new TextView(this);
        root.addView(selectAppsNumber);
        selectedAdapter = new MostUsedListAdapter(this, selectedInfos, true);
        unselectedAdapter = new MostUsedListAdapter(this, unselectedInfos, false);
        root.addView(list(selectedAdapter), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(list(unselectedAdapter), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new Hotseat$2(this, 5));
        root.addView(done);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new Hotseat$3(this, 3));
        root.addView(cancel);
        setContentView(root);
        updateCount();
    }

    private RecyclerView list(MostUsedListAdapter adapter) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new GridLayoutManager(this, 4));
        view.setAdapter(adapter);
        return view;
    }

    /** Moves an app from the bottom list into the selection. */
    void selectApp(AppInfo info) {
        if (select.contains(info.componentName)) return;
        select.add(info.componentName);
        unselectedInfos.remove(info);
        selectedInfos.add(info);
        selectedAdapter.notifyDataSetChanged();
        unselectedAdapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        selectAppsNumber.setText(String.format(getString(R.string.guide_select_most_used_apps_select), selectedInfos.size()));
        selectAppsNumber.setTextColor(selectedInfos.size() < mMinSelected ? Color.RED : 0xFF42A5F5);
    }
}
