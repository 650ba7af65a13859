/*
 * Shows a list of apps as plain text rows for IOSSelectUsedAppsActivity. When the adapter is built
 * with selected false, tapping a row hands that row's AppInfo to the activity's selectApp. Rows of
 * a selected list take no taps.
 */
package com.model.s.launcher;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** One list of IOSSelectUsedAppsActivity: app names, each view tagged with its AppInfo. */
public class MostUsedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final IOSSelectUsedAppsActivity mCallback;
    private final ArrayList<AppInfo> mApps;
    private final boolean mSelected;

    public MostUsedListAdapter(IOSSelectUsedAppsActivity callback, ArrayList<AppInfo> apps, boolean selected) {
        mCallback = callback;
        mApps = apps;
        mSelected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView, so onBindViewHolder can cast itemView straight to it. The
        // anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo info = mApps.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(info.title);
        view.setTag(info);
        // The listener reads the AppInfo back from the tag set just above. A recycled row
        // therefore reports the app it shows now, not the one it showed when the listener was
        // first made.
        if (!mSelected) view.setOnClickListener(v -> mCallback.selectApp((AppInfo) v.getTag()));
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }
}
