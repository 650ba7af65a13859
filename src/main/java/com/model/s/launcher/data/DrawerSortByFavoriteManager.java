package com.model.s.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which apps are started: the most recent first (recent list) and how often each was
 * started (favourite list). Apps are named by their flattened component name. Kept in the shared
 * preferences file "drawer_sort_by_favorite".
 */
public final class DrawerSortByFavoriteManager {
    private static final String PREFS = "drawer_sort_by_favorite";
    private static final String KEY_RECENTS = "recents";
    private static final String KEY_COUNT_PREFIX = "count_";
    private static final int MAX_RECENTS = 50;
    private static final Object LOCK = new Object();

    private final SharedPreferences mPrefs;

    private DrawerSortByFavoriteManager(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A manager over the app's preferences file (cheap: the file itself is cached by Android). */
    public static DrawerSortByFavoriteManager getInstance(Context context) {
        return new DrawerSortByFavoriteManager(context.getApplicationContext());
    }

    /** Records one start of the app: it moves to the front of the recent list and its count grows. */
    public void addLaunch(String componentName) {
        if (TextUtils.isEmpty(componentName)) {
            return;
        }
        synchronized (LOCK) {
            ArrayList<String> recents = readRecents();
            recents.remove(componentName);
            recents.add(0, componentName);
            while (recents.size() > MAX_RECENTS) {
                recents.remove(recents.size() - 1);
            }
            mPrefs.edit()
                    .putString(KEY_RECENTS, TextUtils.join(";", recents))
                    .putInt(KEY_COUNT_PREFIX + componentName, mPrefs.getInt(KEY_COUNT_PREFIX + componentName, 0) + 1)
                    .apply();
        }
    }

    /** The most recently started apps, newest first; at most max of them, or all when max < 0. */
    public ArrayList<String> getRecentsFavoriteList(int max) {
        ArrayList<String> recents = readRecents();
        if (max >= 0 && recents.size() > max) {
            return new ArrayList<>(recents.subList(0, max));
        }
        return recents;
    }

    /** Every started app, the most often started first (ties: the more recent first). */
    public ArrayList<String> getSortFavoriteList() {
        final ArrayList<String> recents = readRecents();
        final HashMap<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, ?> e : mPrefs.getAll().entrySet()) {
            if (e.getKey().startsWith(KEY_COUNT_PREFIX) && e.getValue() instanceof Integer) {
                counts.put(e.getKey().substring(KEY_COUNT_PREFIX.length()), (Integer) e.getValue());
            }
        }
        ArrayList<String> list = new ArrayList<>(counts.keySet());
        Collections.sort(list, (a, b) -> {
            int byCount = Integer.compare(counts.get(b), counts.get(a));
            if (byCount != 0) {
                return byCount;
            }
            int ia = recents.indexOf(a);
            int ib = recents.indexOf(b);
            return Integer.compare(ia < 0 ? Integer.MAX_VALUE : ia, ib < 0 ? Integer.MAX_VALUE : ib);
        });
        return list;
    }

    private ArrayList<String> readRecents() {
        ArrayList<String> list = new ArrayList<>();
        String saved = mPrefs.getString(KEY_RECENTS, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String s : saved.split(";")) {
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
        }
        return list;
    }
}
