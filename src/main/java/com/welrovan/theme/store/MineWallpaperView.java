package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.iconpack.AppInitializer;
import theme.data.WallpaperItem3;

/**
 * The "mine" store tab of wallpapers: the downloaded wallpapers, newest first. A tap opens the
 * crop-and-set screen; when that screen reports a result the list is read again. A long press
 * deletes a saved wallpaper after the user confirms.
 */
public class MineWallpaperView extends TabView {
    public final Context context;
    /** The listed wallpapers: WallpaperItem3 from the store's list, or the saved files' entries after a delete. */
    public ArrayList wallpapers = new ArrayList<>();
    /** The wallpapers the grid shows: those whose file is still on disk. */
    public ArrayList<WallpaperItem3> displayList = new ArrayList<>();
    public BaseAdapter adapter;
    public GridView gridView;

    public MineWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /** The activity that shows the tab (its dialogs' owner), or null for another context. */
    public final Activity activity;

    /** The wallpapers of list whose downloaded file exists, in the list's order. */
    public static ArrayList<WallpaperItem3> buildDisplayList(List<WallpaperItem3> list) {
        ArrayList<WallpaperItem3> shown = new ArrayList<>();
        if (list == null) {
            return shown;
        }
        for (WallpaperItem3 item : list) {
            if (item != null && item.localPath != null && new File(item.localPath).exists()) {
                shown.add(item);
            }
        }
        return shown;
    }

    public void create(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (gridView != null) {
            reloadWallpapers();
            return;
        }
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return displayList.size();
            }

            @Override
            public Object getItem(int position) {
                return displayList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                WallpaperItem3 item = displayList.get(position);
                cell.setText(item.getTitle());
                cell.setTag(item);
                return cell;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (context instanceof Activity) {
                WallpaperSetActivity.start((Activity) context, displayList.get(position));
            }
        });
        // A long press asks to delete the saved wallpaper (DeleteWallpaperListener reads the
        // entry two before the position it is given).
        gridView.setOnItemLongClickListener((parent, view, position, id) -> new store.ui.DeleteWallpaperListener(
                new store.ui.DialogLauncher(this, 0, 0), 0, position + 2).onLongClick(view));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        reloadWallpapers();
    }

    @Override
    public void reloadWallpapers() {
        wallpapers = AppInitializer.getLocalWallpapers();
        displayList = buildDisplayList(wallpapers);
        adapter.notifyDataSetChanged();
    }

    /** The crop-and-set screen (request 1) came back: the list is read again. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && adapter != null) {
            reloadWallpapers();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    public void destroy() {
        wallpapers.clear();
        displayList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    /** The shown list, under the name that the saved-wallpaper delete (DialogActionListener) uses. */
    public ArrayList getItems() {
        return displayList;
    }

    public void setItems(ArrayList items) {
        displayList = items;
    }

    /** The grid's adapter, under the name that the saved-wallpaper delete uses. */
    public BaseAdapter getListAdapter() {
        return adapter;
    }

    /** The saved wallpapers to show after a delete: every entry that was read from the folder. */
    public static ArrayList buildItems(List wallpapers) {
        return new ArrayList<>(wallpapers);
    }
}
