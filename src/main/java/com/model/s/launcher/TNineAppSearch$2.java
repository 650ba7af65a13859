package com.model.s.launcher;

import android.view.View;
import android.widget.AdapterView;

import com.model.s.launcher.data.DrawerSortByFavoriteManager;

/** Starts the app tapped in the T9 search grid. */
final class TNineAppSearch$2 implements AdapterView.OnItemClickListener {
    final TNineAppSearch search;

    TNineAppSearch$2(TNineAppSearch search) {
        this.search = search;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo info = (AppInfo) parent.getItemAtPosition(position);
        startApp(TNineAppSearch.getLauncher(search), info);
    }

    /** Starts the app through the Launcher and records the start for the recent list. */
    static void startApp(Launcher launcher, AppInfo info) {
        if (info == null) {
            return;
        }
        if (launcher.startActivitySafely(null, info.intent, info) && info.componentName != null) {
            DrawerSortByFavoriteManager.getInstance(launcher).addLaunch(info.componentName.flattenToString());
        }
    }
}
