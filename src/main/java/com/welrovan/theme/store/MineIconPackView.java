/*
 * Lists icon packs in a three-column grid and applies the one the user taps. onCreate builds the
 * grid and its adapter once and then calls loadThemes; any later onCreate call only reloads the
 * list. loadThemes rebuilds themes and indexByPackage together through add, which marks an entry
 * applied by comparing its package with currentPackage, so currentPackage is read before the first
 * add. The adapter reads themes directly, so each change to the list is followed by
 * notifyDataSetChanged. destroy empties both collections and dismisses a loading dialog left open
 * by onThemeClick.
 */
package com.welrovan.theme.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.welrovan.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import theme.data.ThemeDataBean;

/**
 * The "mine" store tab of icon packs: the launcher's own icons first, then every installed app that
 * offers an icon pack, the applied one (currentPackage) marked. indexByPackage finds a pack's row by
 * its package. A tap applies a pack (onThemeClick).
 */
public class MineIconPackView extends TabView {
    /** Intents that icon-pack apps answer. */
    static final String[] ICON_PACK_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};

    public final Context context;
    public final ArrayList<ThemeDataBean> themes = new ArrayList<>();
    /**
     * Maps each package to its entry's position in themes. add fills it in step with themes, so a
     * position stays valid until the next clear.
     */
    public final HashMap<String, Integer> indexByPackage = new HashMap<>();
    /**
     * Read again from ThemeHelper at each load. When it is null, no entry is marked applied,
     * because String.equals(null) is false.
     */
    public String currentPackage;
    /**
     * Kept so that destroy can dismiss a dialog that is still showing.
     */
    public Dialog loadingDialog;
    public BaseAdapter adapter;
    public GridView gridView;

    public MineIconPackView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A repeat call would otherwise add a second grid, so it only refreshes the list.
        if (gridView != null) {
            loadThemes();
            return;
        }
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return themes.size();
            }

            @Override
            public Object getItem(int position) {
                return themes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                ThemeDataBean theme = themes.get(position);
                cell.setText(theme.themeName);
                // The selected state is what marks the applied pack in its cell.
                cell.setSelected(theme.isApply);
                cell.setTag(theme);
                return cell;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onThemeClick(position));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadThemes();
    }

    /** Lists the launcher's own icons and the installed icon packs, marking the applied one. */
    @Override
    public void loadThemes() {
        // Both collections are cleared together so positions restart at 0 and stay equal to the
        // indices stored in indexByPackage.
        themes.clear();
        indexByPackage.clear();
        currentPackage = ThemeHelper.getCurrentTheme(context);
        ThemeDataBean own = new ThemeDataBean();
        own.themePackageName = context.getPackageName();
        // A name given through setThemeName takes the place of the app's label.
        own.themeName = themeName != null ? themeName : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // Added first, so the launcher's own icons always sit at position 0.
        add(own);
        PackageManager pm = context.getPackageManager();
        for (String action : ICON_PACK_ACTIONS) {
            List<ResolveInfo> found = pm.queryIntentActivities(new Intent(action), 0);
            for (ResolveInfo info : found) {
                String pkg = info.activityInfo.packageName;
                // A package that answers both actions is listed only once, under the label from
                // the first query. The launcher itself is skipped as well, because it is already
                // in the map.
                if (!indexByPackage.containsKey(pkg)) {
                    ThemeDataBean pack = new ThemeDataBean();
                    pack.themePackageName = pkg;
                    pack.themeName = String.valueOf(info.loadLabel(pm));
                    add(pack);
                }
            }
        }
        // The adapter is only set in onCreate, so onCreate must run before loadThemes.
        adapter.notifyDataSetChanged();
    }

    /** A tapped pack not yet applied: a loading dialog shows while ThemeApplyTask (mode 1) applies it. */
    public void onThemeClick(int position) {
        // Tapping the pack that is already applied does nothing and shows no dialog.
        if (themes.get(position).isApply) {
            return;
        }
        app.iconpack.LauncherDataHolder dialog = new app.iconpack.LauncherDataHolder(context, com.model.s10.launcher.R.style.ThemeCustomDialog);
        dialog.layoutResId = com.model.s10.launcher.R.layout.progress_loading_layout;
        dialog.setCancelable(true);
        loadingDialog = dialog;
        dialog.show();
        // The task runs from this view's message queue 100 ms after dialog.show() has returned.
        postDelayed(new app.callbacks2.ThemeApplyTask(this, position, 1), 100L);
    }

    private void add(ThemeDataBean theme) {
        // The bean's package must not be null, because equals is called on it.
        theme.isApply = theme.themePackageName.equals(currentPackage);
        // The size before adding is the new entry's position. For example, with 3 entries listed,
        // the new one is stored at index 3.
        indexByPackage.put(theme.themePackageName, themes.size());
        themes.add(theme);
    }

    /** Drops the list and closes a loading dialog still shown. */
    public void destroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a second destroy does not dismiss the same dialog again.
            loadingDialog = null;
        }
        themes.clear();
        indexByPackage.clear();
        // The adapter is null if onCreate never ran.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
