package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import java.util.ArrayList;

/**
 * The app drawer: every app that the loader found (Launcher.mDrawerShowApps, the list that the
 * search screens read), one icon each in a grid as wide as the home screen's, opened over the home
 * screen by Launcher.showAllApps. A tap starts the app (the Launcher's click handler).
 */
public class AppsCustomizePagedView extends GridView implements com.model.s.launcher.widget.OnRulerChangeListener {
    private final Launcher mLauncher;
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public AppInfo getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BubbleTextView icon = convertView instanceof BubbleTextView ? (BubbleTextView) convertView
                    : (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.application, parent, false);
            icon.applyFromApplicationInfo(getItem(position));
            icon.setOnClickListener(mLauncher);
            return icon;
        }
    };

    public AppsCustomizePagedView(Context context) {
        this(context, null);
    }

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        DeviceProfile grid = mLauncher.getDeviceProfile();
        setNumColumns(grid != null && grid.numColumns > 0 ? grid.numColumns : 4);
        setAdapter(mAdapter);
    }

    /**
     * Shows the Launcher's list of apps again (after a load, an install or a removal), less the
     * hidden apps and those of the private folder.
     */
    public void refreshAppsView() {
        mApps.clear();
        ArrayList<com.model.s.launcher.hideapps.App> hidden = SettingData.getHideAndPFolderApps(mLauncher);
        for (AppInfo info : mLauncher.mDrawerShowApps) {
            boolean shown = true;
            for (com.model.s.launcher.hideapps.App app : hidden) shown &= !app.equal(info);
            if (shown) mApps.add(info);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Hands each app of the drawer to op, with its icon when it is on screen, until op returns true. */
    public void mapOverItems(boolean recurse, ItemOperator op) {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < mApps.size(); i++) {
            int child = i - first;
            View view = child >= 0 && child < getChildCount() ? getChildAt(child) : null;
            if (op.evaluate(mApps.get(i), view)) return;
        }
    }

    /** Lines the scroll up with the top of the row that is showing (after a folder transition). */
    public void updateCurrentPageScroll() {
        if (!mApps.isEmpty()) setSelection(getFirstVisiblePosition());
    }

    /** A drag that left the drawer for the home screen has settled: the home screen takes it over. */
    public void completeDragExit() {
        mLauncher.exitSpringLoadedDragMode();
        mLauncher.unlockScreenOrientation(false);
    }

    /**
     * The drawer's index ruler (widget.RulerView) names a character: the grid scrolls to the first
     * app whose title starts with it; "#" goes to the first app that starts with no letter, and
     * "@" or "1" (the recent-history row) to the top. A character that no app starts with leaves
     * the grid where it is.
     */
    @Override
    public void onRulerChange(String letter) {
        if ("cancel_ruler".equals(letter)) return;
        if ("@".equals(letter) || "1".equals(letter)) {
            setSelection(0);
            return;
        }
        for (int i = 0; i < mApps.size(); i++) {
            CharSequence title = mApps.get(i).title;
            String first = title == null || title.toString().trim().isEmpty() ? "" : title.toString().trim().substring(0, 1);
            boolean match = "#".equals(letter) ? !first.isEmpty() && !Character.isLetter(first.charAt(0))
                    : first.equalsIgnoreCase(letter);
            if (match) {
                setSelection(i);
                return;
            }
        }
    }

    @Override
    public void removeRulerChange() {
    }
}
