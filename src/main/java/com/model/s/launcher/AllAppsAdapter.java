/*
 * Feeds a list of AppInfo search results to a grid, building one BubbleTextView per position from
 * R.layout.application. setData swaps in the list, and the caller must then call
 * notifyDataSetChanged for the grid to redraw. Views are cached in viewMap by position rather than
 * recycled through convertView, so each position keeps its own view across data changes and is
 * re-bound to whatever app now sits there.
 */
package com.model.s.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;

final class AllAppsAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Starts empty, so getCount is 0 until setData is called; setData stores the caller's list
     * reference as it is.
     */
    private ArrayList<AppInfo> selectedApp = new ArrayList<AppInfo>();

    /**
     * Holds one holder per adapter position, filled the first time that position is drawn and
     * never cleared.
     */
    private final HashMap<Integer, TNineAppSearch$ViewHolder> viewMap;

    public AllAppsAdapter(TNineAppSearch search, Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        viewMap = new HashMap<Integer, TNineAppSearch$ViewHolder>();
    }

    @Override
    public final int getCount() {
        return selectedApp.size();
    }

    @Override
    public final Object getItem(int position) {
        return selectedApp.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View convertView;
        // A cached position reuses its own view; the convertView argument is not consulted.
        if (viewMap.containsKey(position) && viewMap.get(position)
                != null) {
            TNineAppSearch$ViewHolder holder = viewMap.get(Integer.valueOf(position));
            holder.mAppIconTitleIntent.applyFromAppInfo(selectedApp.get(position));
            holder.mAppIconTitleIntent.setFocusable(false);
            convertView = holder.mAppIconTitleIntent;
        } else {
            // Inflated with no parent, so the layout's root must itself be a BubbleTextView for
            // the cast below.
            convertView = mInflater.inflate(R.layout.application, null);
            TNineAppSearch$ViewHolder newHolder = new TNineAppSearch$ViewHolder();
            newHolder.mAppIconTitleIntent = ((BubbleTextView) convertView);
            newHolder.mAppIconTitleIntent.applyFromAppInfo(selectedApp.get(position));
            viewMap.put(position, newHolder);
            newHolder.mAppIconTitleIntent.applyFromAppInfo(selectedApp.get(position));
            newHolder.mAppIconTitleIntent.setFocusable(false);
        }
        return convertView;
    }

    public final void setData(ArrayList<AppInfo> searchResultApps) {
        selectedApp = searchResultApps;
    }
}
