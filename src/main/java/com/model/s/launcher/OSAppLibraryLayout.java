/*
 * Keeps two lists. mApps holds every app copied from the launcher model, sorted by title; mShown
 * holds the apps that match the search text, and the grid's adapter reads only mShown. refresh
 * reloads mApps and then filters. Every keystroke and every showSearch call also filters, and
 * filter notifies the adapter so the grid redraws. A tap on a grid cell launches the app at that
 * position of mShown through the Launcher.
 */
package com.model.s.launcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The app library page of the iOS-style flavours: every app in a name-sorted grid, with a search
 * field that filters it. WorkspaceReceiver (type 3, "action_refresh_library") refreshes it,
 * Hotseat$3 mode 7 opens its search and ViewActionListener mode 0 (onItemClick) closes it again.
 */
public class OSAppLibraryLayout extends FrameLayout {
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    /**
     * filter rebuilds this list from mApps each time. Grid positions index into this list, never
     * into mApps.
     */
    private final ArrayList<AppInfo> mShown = new ArrayList<>();
    private final EditText mSearchField;
    private final GridView mGrid;
    private final AppsAdapter mAdapter = new AppsAdapter();
    /**
     * While this is false, filter ignores the field's text and shows every app.
     */
    private boolean mSearching;

    public OSAppLibraryLayout(Context context) {
        this(context, null);
    }

    public OSAppLibraryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mSearchField = new EditText(context);
        mSearchField.setSingleLine(true);
        mSearchField.setVisibility(GONE);
        mSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the text, including the setText("") that
                // showSearch(false) makes.
                filter();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mGrid = new GridView(context);
        mGrid.setNumColumns(4);
        mGrid.setAdapter(mAdapter);
        mGrid.setOnItemClickListener((parent, view, position, id) -> {
            // Launching needs the Launcher activity as the context. In any other context a tap
            // does nothing.
            if (getContext() instanceof Launcher) {
                ((Launcher) getContext()).startActivitySafely(view, mShown.get(position).intent, mShown.get(position));
            }
        });
        column.addView(mSearchField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 gives the grid all the height the search field leaves.
        column.addView(mGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fills the grid when the view is built. If the model is not available yet, the grid stays
        // empty until refresh runs again.
        refresh(this);
    }

    /** Loads the apps again from the model. */
    public static void refresh(OSAppLibraryLayout layout) {
        layout.mApps.clear();
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null && app.getModel() != null) {
            // Holds the model list's monitor while copying, so code that also synchronizes on that
            // list cannot change it mid-copy.
            synchronized (app.getModel().mBgAllAppsList) {
                layout.mApps.addAll(app.getModel().mBgAllAppsList.data);
            }
        }
        // String.valueOf turns a null title into "null" instead of throwing. Titles compare
        // ignoring case, so "mail" sorts before "Maps" ('i' comes before 'p').
        Collections.sort(layout.mApps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        layout.filter();
    }

    /** The search is closed: the field empties and the whole library shows again. */
    public static void onItemClick(OSAppLibraryLayout layout) {
        layout.showSearch(false);
    }

    public void showSearch(boolean show) {
        mSearching = show;
        mSearchField.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            mSearchField.requestFocus();
        } else {
            mSearchField.setText("");
        }
        filter();
    }

    private void filter() {
        // The query is trimmed and lower-cased with Locale.ROOT, and titles are lower-cased the
        // same way, so "  CAM " matches "Camera". An empty query, or a closed search, shows every
        // app.
        String query = mSearching ? mSearchField.getText().toString().trim().toLowerCase(Locale.ROOT) : "";
        mShown.clear();
        for (AppInfo info : mApps) {
            if (query.isEmpty() || String.valueOf(info.title).toLowerCase(Locale.ROOT).contains(query)) {
                mShown.add(info);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private final class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mShown.size();
        }

        @Override
        public Object getItem(int position) {
            return mShown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when it is a TextView; otherwise makes a new one.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            AppInfo info = mShown.get(position);
            view.setText(info.title);
            view.setTag(info);
            return view;
        }
    }
}
