package com.model.s.launcher;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Loads the apps of allApps whose title, or one of its words, starts with the typed letters
 * (case ignored). The creator sets allApps and mQuery before the first start. An empty query
 * gives an empty list.
 */
final class QuickAppSearch$QuickSearchLoader extends AsyncTaskLoader<ArrayList<AppInfo>> {
    ArrayList<AppInfo> allApps;
    String mQuery;

    QuickAppSearch$QuickSearchLoader(Context context) {
        super(context);
    }

    static boolean matches(CharSequence title, String query) {
        if (title == null) {
            return false;
        }
        String name = title.toString().toLowerCase(Locale.getDefault()).trim();
        if (name.startsWith(query) || name.replaceAll(" ", "").startsWith(query)) {
            return true;
        }
        for (String word : name.split("\\s+")) {
            if (word.startsWith(query)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<AppInfo> loadInBackground() {
        ArrayList<AppInfo> result = new ArrayList<>();
        if (mQuery == null || allApps == null) {
            return result;
        }
        String query = mQuery.toLowerCase(Locale.getDefault()).trim();
        if (query.isEmpty()) {
            return result;
        }
        for (AppInfo info : new ArrayList<>(allApps)) {
            if (matches(info.title, query)) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    protected void onStartLoading() {
        if (takeContentChanged()) {
            forceLoad();
        }
        super.onStartLoading();
    }

    @Override
    protected void onStopLoading() {
        super.onStopLoading();
        cancelLoad();
    }
}
