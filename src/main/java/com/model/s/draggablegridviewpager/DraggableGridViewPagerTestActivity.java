package com.model.s.draggablegridviewpager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.model.s.launcher.data.DrawerResortManager;
import com.model.s.launcher.data.DrawerResortManager$SortApps;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen where the user puts the drawer's apps in an order of their own: the apps in a
 * draggable grid; each move is noted (insertList) and saved by the screen's done action, which
 * also switches the drawer to this order (sort mode 3).
 */
public class DraggableGridViewPagerTestActivity extends Activity
        implements DraggableGridViewPager.OnRearrangeListener {
    public DrawerResortManager resortManager;
    /** Apps whose new place is to be stored. */
    public final ArrayList<DrawerResortManager$SortApps> insertList = new ArrayList<>();
    /** Apps already stored whose place changed. */
    public final ArrayList<DrawerResortManager$SortApps> updateList = new ArrayList<>();

    public DraggableGridViewPager gridPager;
    public final ArrayList<ComponentName> components = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridPager = new DraggableGridViewPager(this);
        gridPager.onRearrangeListener = this;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(main, 0);
        for (ResolveInfo info : apps) {
            components.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            TextView cell = new TextView(this);
            cell.setGravity(Gravity.CENTER);
            cell.setText(info.loadLabel(getPackageManager()));
            cell.setCompoundDrawablesWithIntrinsicBounds(null, info.loadIcon(getPackageManager()), null, null);
            gridPager.addView(cell);
        }
        setContentView(gridPager);
    }

    @Override
    public void onRearrange(int oldIndex, int newIndex) {
        ComponentName moved = components.remove(oldIndex);
        components.add(newIndex, moved);
        int from = Math.min(oldIndex, newIndex);
        int to = Math.max(oldIndex, newIndex);
        for (int i = from; i <= to; i++) {
            insertList.add(new DrawerResortManager$SortApps(components.get(i).flattenToString(), i));
        }
    }
}
