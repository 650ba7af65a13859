/*
 * Supplies the grid of app icons for the quick search panel, switching it between the full app
 * list, recently used apps, special apps and any list handed in through setData. Each switch
 * replaces the reference held in selectedApp and calls notifyDataSetChanged, and getView binds
 * icons from that list through a per-position holder cache. showRecentApp also shows or hides the
 * owner's empty-message view.
 */
package com.model.s.launcher;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class QuickAppSearch$AllappsAdapter
	extends BaseAdapter {
	/**
	 * The list currently on screen; it is swapped by reference, not copied, so it may be allApps,
	 * adapterRecentApp or a list owned by a caller.
	 */
	private ArrayList<AppInfo> selectedApp = new ArrayList<>();
	final QuickAppSearch owner;
	private final Context mContext;
	private final ArrayList<AppInfo> allApps;
    private final LayoutInflater mInflater;
	/**
	 * Holds one holder per position and is never cleared; a cached view is rebound on every
	 * getView call so it follows whichever list is current.
	 */
	private final HashMap<Integer, QuickAppSearch$ViewHolder> viewMap;
	private final ArrayList<AppInfo> adapterRecentApp=new ArrayList<>();

	public QuickAppSearch$AllappsAdapter(QuickAppSearch search, ArrayList<AppInfo> apps, Context context) {
		owner = search;
		allApps = apps;
		mContext = context;
		mInflater = LayoutInflater.from(context);
		viewMap = new HashMap<>();
	}

	@Override
	public int getCount() {
		return this.selectedApp.size();
	}

	@Override
	public Object getItem(int position) {
		return this.selectedApp.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuickAppSearch$ViewHolder holder;
		if (this.viewMap.containsKey(position) && this.viewMap.get(position) != null) {
			holder = viewMap.get(position);
			convertView = holder.mAppIconTitleIntent;
		} else {
			convertView = mInflater.inflate(R.layout.application, (ViewGroup) null);
			BubbleTextView iconView = (BubbleTextView) convertView;
			iconView.setTextColor(Color.WHITE);
			holder = new QuickAppSearch$ViewHolder();
			holder.mAppIconTitleIntent = iconView;
			iconView.applyFromAppInfo(selectedApp.get(position));

			viewMap.put(position, holder);
		}

		convertView = holder.mAppIconTitleIntent;
		holder.mAppIconTitleIntent.applyFromAppInfo(selectedApp.get(position));
		holder.mAppIconTitleIntent.setFocusable(false);
		return convertView;
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must do it to refresh the grid.
	 */
	public void setData(ArrayList<AppInfo> apps) {
		selectedApp = apps;
	}

	public void showAllApp() {
		selectedApp = allApps;
		notifyDataSetChanged();
	}

	public void showRecentApp() {
		// With no apps there is nothing to match, so both the empty message and the displayed list
		// stay as they were.
		if (allApps.size() == 0) {
			return;
		}
		ArrayList<String> recentsFavoriteList = DrawerSortByFavoriteManager.getInstance(mContext).getRecentsFavoriteList(8);
		// When selectedApp already points at this list from an earlier call, clearing it also
		// empties what is on screen until the matches are added back.
		adapterRecentApp.clear();
		Iterator<AppInfo> appIterator = allApps.iterator();

		// Matches come out in the order of allApps, not the order of the recents list, and an app
		// is added once per matching entry, so a name listed twice adds that app twice.
		while (appIterator.hasNext()) {
			AppInfo info = appIterator.next();
			Iterator<String> recentIterator = recentsFavoriteList.iterator();
			while (recentIterator.hasNext()) {
				String componentName = recentIterator.next();
				if (info.componentName.flattenToString().equals(componentName)) {
					adapterRecentApp.add(info);
				}
			}
		}

		// When nothing matches, the message is shown and selectedApp is left as it is.
		if (adapterRecentApp.size() == 0) {
			QuickAppSearch.getShowEmpty(owner).setVisibility(View.VISIBLE);
			QuickAppSearch.getShowEmpty(owner).setText("No recent apps.");
			notifyDataSetChanged();
		} else {
			QuickAppSearch.getShowEmpty(owner).setVisibility(View.GONE);
			selectedApp = adapterRecentApp;
			notifyDataSetChanged();
		}
	}

	public void showSpecialApps() {
		selectedApp = QuickAppSearch.getSpecialApps(owner);
		notifyDataSetChanged();
	}
}
