/*
 * Routes clicks from many unrelated screens through one listener class: the integer kind fixed at
 * construction selects a branch of onClick, and the target object is cast to the type that branch
 * expects before it is used. Branches close activities, start wallpaper, settings and search
 * screens, save user choices to shared preferences, turn notification list positions into group
 * and item indexes, and build colour picker, sort and filter dialogs. Each instance always runs
 * the same branch. Any kind not matched by a case, including negative values, falls into the theme
 * filter popup branch.
 */
package app.dispatch;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.NativeRootView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.midelor.wallpaperwall.service.WallpaperWallServices;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.colorpicker.ColorPickerView;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.ui.ColorPickerPalette;
import com.model.s.ad.billing.UpgradePrimeDialogActivity;
import com.model.s.blurfilter.TeachingView;
import com.model.s.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.UIUtil;
import com.model.s.notificationtoolbar.NotificationCenterView;
import com.model.s.slidingmenu.custom.SidebarEditActivity;
import com.model.s.slidingmenu.lib.SidebarLayoutCustom;
import com.model.s.widget.search.SelectSearchStyleActivity;
import com.model.s10.launcher.R;
import com.tcg.libgdxwallpaper.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import ads.parsing.DialogClickListener2;

import app.ralrorel.Analytics;
import app.freestyle2.AppPickerAdapter;
import app.freestyle2.FreeStyleItemProvider;
import app.freestyle2.FreeStyleStorage;
import app.freestyle2.ShapeTemplateAdapter;
import app.multi.ObjectWrapper;
import app.notification.NotificationAdapter;
import app.notification.NotificationGroupTitleViewHolder;
import app.notification.NotificationGroupViewHolder;
import app.notification.NotificationItemViewHolder;
import app.notification.TabSelectListener;
import app.task.PrefsCache;
import app.util3.LauncherUtils;
import app.widget2.ErrorLogger;

import colorpicker.ColorPickerPanel;
import colorpicker.ColorSwatchDrawable;
import dialogs.BottomConfigDialog;
import listeners.SortItemClickListener;
import popup.AppDialog;
import store.ui.ActionClickListener;
import store.ui.FilterApplyListener;
import store.ui.PopupDismissListener;
import store.ui.SortAdapter;
import tasks.ThemeLoadTask;
import utils.CollectionUtils;

import java.util.ArrayList;

// Shared click listener: kind selects the handler, target holds the object it acts on.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; it must match the runtime type of target, or the cast in that
     * branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on: an activity, view holder, adapter, view or plain Context,
     * depending on kind.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then kind, which is the reverse of the field order.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target to its own type and returns, so only one branch runs per click;
        // the default branch covers every value from 29 upward and every negative value.
        switch (kind) {
            case 0:
            {
                WallpaperWallGuideActivity activity = (WallpaperWallGuideActivity) target;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(activity, WallpaperWallPreviewActivity.class));
                // NEW_TASK is set before the launch; the guide activity is then finished whether
                // or not the launch succeeded.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Any failure to start the preview is swallowed, so the guide still closes on
                    // the next line.
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
                activity.finish();
                return;
            }
            case 1:
            {
                WallpaperWallPreviewActivity activity = (WallpaperWallPreviewActivity) target;
                // With no photo chosen the branch stops after the toast and no wallpaper screen
                // opens.
                if (CollectionUtils.isEmpty(activity.selectedImages)) {
                    Toast toast = Toast.makeText(activity, R.string.toast_select_at_least_1_photo, Toast.LENGTH_SHORT);
                    // The toast workaround is applied only on API 24 and 25 (N and N_MR1); other
                    // versions show the toast unchanged.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        LauncherUtils.fixToastHandler(toast);
                    }
                    toast.show();
                    return;
                }
                // Three launch attempts form a fallback chain: the live wallpaper preview for this
                // app's service, then the system live wallpaper chooser, then a third wallpaper
                // action. Each step runs only if the one before threw ActivityNotFoundException,
                // and the last failure is just logged.
                try {
                    // 打开预览Live Wallpaper的界面
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(activity, WallpaperWallServices.class));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    //列出所有的Live Wallpaper供用户选择
                    try {
                        // No component is named here, so the user picks any installed live
                        // wallpaper rather than this app's service.
                        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException er) {
                        er.printStackTrace();
                        //列出所有的静态壁纸供用户选择
                        try {
                            Intent intent = new Intent();
                            intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException err) {
                            err.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 2:
                ((SearchActivity) target).finish();
                return;
            case 3:
            {
                SelectSearchStyleActivity activity = (SelectSearchStyleActivity) target;
                int widgetId = activity.appWidgetId;
                int id = v.getId();
                // Buttons other than the two known ids store an empty style string for the widget.
                String spStyle = "";
                if (id == R.id.enhanced_search_style) {
                    spStyle = "enhanced_style";
                } else if (id == R.id.google_search_style) {
                    spStyle = "google_style";
                }
                // The key is the widget id as a string, so each search widget keeps its own style.
                // commit writes synchronously, so the value is stored before the broadcast below
                // goes out.
                activity.getSharedPreferences("search_widget_pref", Context.MODE_MULTI_PROCESS)
                        .edit().putString("" + widgetId, spStyle).commit();

                // The broadcast carries the widget id and the drop flag so the receiver can build
                // the widget view for that id in the chosen style.
                Intent broadCastIntent = new Intent("action_create_search_widget_view");
                broadCastIntent.putExtra("appWidgetId", activity.appWidgetId);
                broadCastIntent.putExtra("is_drop_widget", activity.isDropWidget);
                // setPackage limits delivery of the broadcast to receivers in one package.
                broadCastIntent.setPackage("com.model.s10.launcher");
                activity.sendBroadcast(broadCastIntent);

                activity.finish();
                return;
            }
            case 4:
                ((DraggableGridViewPagerTestActivity) target).finish();
                return;
            case 5:
                ((AppRecommendActivity) target).finish();
                return;
            case 6:
            {
                // Inflates a fresh picker layout on every click, so no state carries over from an
                // earlier dialog except what is copied from the panel below.
                ColorPickerPanel panel = ((ColorPickerPalette) target).panel;
                Context context = panel.getActivity();
                ColorPickerLayout newColorPickerLayout = (ColorPickerLayout) ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.advanced_colorpicker_layout, null);
                boolean showAlpha = panel.showAlpha;
                ColorPickerView pickerView = newColorPickerLayout.colorPickerView;
                // The alpha slider setting is copied from the panel. The cached shaders are
                // cleared and a layout is requested only when the visibility actually changes.
                if (pickerView.alphaSliderVisible != showAlpha) {
                    pickerView.alphaSliderVisible = showAlpha;
                    pickerView.valShader = null;
                    pickerView.satShader = null;
                    pickerView.alphaShader = null;
                    pickerView.requestLayout();
                }
                // The hex field allows two more characters when the alpha slider is shown, because
                // alpha adds two hex digits.
                if (newColorPickerLayout.showHexInput) {
                    if (newColorPickerLayout.colorPickerView.alphaSliderVisible) {
                        newColorPickerLayout.hexEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        newColorPickerLayout.hexEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    newColorPickerLayout.updateHexText(newColorPickerLayout.colorPickerView.getColor());
                }
                // With alpha shown the stored colour is used as is; otherwise it is rewritten as
                // an opaque colour.
                if (panel.showAlpha) {
                    newColorPickerLayout.currentColor = panel.selectedColor;
                } else {
                    // This drops the alpha digits so the colour is shown fully opaque when alpha
                    // is hidden. 0xFF123456 gives "ff123456" (8 characters), cut to "123456", then
                    // parsed as "#ff123456". The alpha bits are set first, so 0x0A123456 also
                    // gives "ff123456".
                    String hexColor = Integer.toHexString(panel.selectedColor | 0xFF000000);
                    if (hexColor.length() == 7) {
                        hexColor = hexColor.substring(1);
                    } else if (hexColor.length() == 8) {
                        hexColor = hexColor.substring(2);
                    }
                    newColorPickerLayout.currentColor = Color.parseColor("#ff" + hexColor);
                }
                // The chosen colour is pushed into the picker view, the swatch preview and the hex
                // text, so all three show the same starting value.
                if (newColorPickerLayout.colorPickerView != null) {
                    newColorPickerLayout.colorPickerView.setColor(newColorPickerLayout.currentColor, false);
                }
                // The swatch's paint colour is updated by hand and then invalidated so the preview
                // redraws with the new colour.
                ColorSwatchDrawable preview = newColorPickerLayout.colorPreview;
                if (preview != null) {
                    preview.color = newColorPickerLayout.currentColor;
                    preview.paint.setColor(preview.color);
                    preview.invalidateSelf();
                }
                newColorPickerLayout.updateHexText(newColorPickerLayout.currentColor);
                // The dialog hosts the new layout. Done hands both the panel and the layout to
                // another listener, while Cancel only closes the dialog.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(panel.getActivity(), ErrorLogger.getDialogTheme(panel.getActivity()));
                panel.getResources().getColor(R.color.theme_primary_color);
                builder.setView(newColorPickerLayout)
                        .setPositiveButton(R.string.done, new DialogClickListener2(1, panel, newColorPickerLayout))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return;
            }
            case 7:
                ((ColorPickerPalette) target).panel.showColorPicker();
                return;
            case 8:
            {
                NotificationGroupViewHolder holder = (NotificationGroupViewHolder) target;
                // Position 0 is ignored. The arithmetic below assumes notifications sit at
                // positions 1 to n and group headers start at n + 2.
                if (holder.getAdapterPosition() > 0) {
                    try {
                        // When no group is expanded, or the stored index is beyond the list of
                        // groups, the header position maps straight to a group index: pos - n - 2.
                        // For example, n = 3 and position 7 give group 2.
                        if (holder.adapter.expandedGroup == -1 ||
                                holder.adapter.groups.size() <= holder.adapter.expandedGroup) {
                            holder.adapter.expandedGroup = (holder.getAdapterPosition() - 1
                                    - holder.adapter.notifications.size() - 1);
                            holder.adapter.notifyDataSetChanged();
                        } else if (holder.adapter.expandedGroup + 1 +
                                holder.adapter.notifications.size() + 1
                                < holder.getAdapterPosition()) {
                            // The clicked header lies after the expanded group's children, so
                            // their count is also subtracted. For example, n = 3, expanded group 1
                            // with 4 children: its header is at 6, its children at 7 to 10, so a
                            // header at 11 gives 11 - 5 - 4 = 2.
                            holder.adapter.expandedGroup = (holder.getAdapterPosition() - 1
                                    - holder.adapter.notifications.size() - 1
                                    - holder.adapter.groups.get(holder.adapter.expandedGroup).notifications
                                    .size());
                            holder.adapter.notifyDataSetChanged();

                            NotificationAdapter adapter = holder.adapter;
                            ObjectWrapper callback = (ObjectWrapper) adapter.callback;
                            if (callback != null) {
                                // After the change only the new group is expanded, so its header
                                // sits at n + 2 + index, and the list scrolls there to keep it in
                                // view.
                                int scrollPosition = adapter.notifications.size() + 2
                                        + holder.adapter.expandedGroup;
                                NotificationCenterView view = (NotificationCenterView) callback.target;
                                if (view.recyclerView != null) {
                                    view.recyclerView.scrollToPosition(scrollPosition);
                                }
                            }
                        } else {
                            // Headers at or before the expanded one are not shifted by children.
                            // Clicking the expanded header itself sets the same index again.
                            holder.adapter.expandedGroup = (holder.getAdapterPosition() - 1
                                    - holder.adapter.notifications.size() - 1);
                            holder.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Any indexing failure in the block above is logged, and the list is left
                        // as it was after the last successful notify.
                        Log.e("测试", "error expand groupItem", e);
                    }
                }
                return;
            }
            case 9:
            {
                NotificationItemViewHolder holder = (NotificationItemViewHolder) target;
                // The header at position 0 and positions the holder no longer has (negative) are
                // ignored.
                if (holder.getAdapterPosition() < 1) {
                    return;
                }
                try {
                    int pos = holder.getAdapterPosition();
                    // Positions 1 to n are flat notifications, found at pos - 1. Later positions
                    // belong to groups and are resolved below.
                    if (pos > holder.adapter.notifications.size()) {
                        // With no valid expanded group, every position after the flat list is a
                        // group header. Its first notification is reported, at group index pos - n
                        // - 2.
                        if (holder.adapter.expandedGroup == -1 ||
                                holder.adapter.groups.size() <= holder.adapter.expandedGroup) {
                            pos = (pos - 1 - holder.adapter.notifications.size() - 1);
                            ObjectWrapper callback = (ObjectWrapper)
                                    holder.adapter.callback;
                            if (callback != null) {
                                callback.onNotificationClicked(holder.adapter.groups.get(pos).notifications
                                        .get(0));
                            }
                        } else {
                            /**
                             * 展开了一个GroupItem的情况下
                             */
                            int groupStartPosition = (holder.adapter.notifications.size() + 2
                                    + holder.adapter.expandedGroup);
                            // groupStartPosition is the expanded group's header; groupEndPosition
                            // is the position of its last child.
                            int groupEndPosition = (groupStartPosition
                                    + holder.adapter.groups.get(holder.adapter.expandedGroup).notifications
                                    .size());
                            // A header before the expanded group maps like an unexpanded list, and
                            // that group's first notification is reported.
                            if (pos < groupStartPosition) {
                                pos = (pos - 1 - holder.adapter.notifications.size() - 1);
                                ObjectWrapper
                                        callback = (ObjectWrapper) holder.adapter.callback;
                                if (callback != null) {
                                    callback.onNotificationClicked(holder.adapter.groups.get(pos).notifications
                                            .get(0));
                                }
                            } else if (pos > groupEndPosition) {
                                // A header after the expanded children also has those children
                                // subtracted, matching the header mapping used when expanding.
                                pos = (pos - 1 - holder.adapter.notifications.size() - 1
                                        - holder.adapter.groups.get(
                                        holder.adapter.expandedGroup).notifications.size());
                                ObjectWrapper callback = (ObjectWrapper)
                                        holder.adapter.callback;
                                if (callback != null) {
                                    callback.onNotificationClicked(holder.adapter.groups.get(pos).notifications
                                            .get(0));
                                }
                            } else {
                                // Positions inside the expanded block are children. For example, n
                                // = 3, expanded group 1 and position 8 give child index 8 - 3 - 2
                                // - 1 - 1 = 1.
                                pos = (pos - 1 - holder.adapter.notifications.size() - 1
                                        - holder.adapter.expandedGroup - 1);
                                ObjectWrapper callback = (ObjectWrapper)
                                        holder.adapter.callback;
                                if (callback != null) {
                                    callback.onNotificationClicked(holder.adapter.groups.get(holder
                                            .adapter.expandedGroup).notifications.get(pos));
                                }
                            }
                        }
                    } else {
                        ObjectWrapper callback = (ObjectWrapper)
                                holder.adapter.callback;
                        if (callback != null) {
                            // Flat entries are cast to StatusBarNotification before they are
                            // reported to the callback.
                            callback.onNotificationClicked((android.service.notification.StatusBarNotification) holder.adapter.notifications.get(pos
                                    - 1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10:
            {
                NotificationGroupTitleViewHolder holder = (NotificationGroupTitleViewHolder) target;
                // Setting -1 means no group is expanded; the full refresh then redraws every group
                // collapsed.
                holder.adapter.expandedGroup = -1;
                holder.adapter.notifyDataSetChanged();
                return;
            }
            case 11:
            {
                NotificationCenterView view = (NotificationCenterView) target;
                // The panel is closed first. The listener settings screen opens only on Lollipop
                // and later, and only when some activity resolves the intent, so no
                // ActivityNotFoundException can come from this call.
                view.close(false);
                if (Utilities.ATLEAST_LOLLIPOP) {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                        view.getContext().startActivity(intent);
                    }
                }
                return;
            }
            case 12:
            {
                TabSelectListener listener = (TabSelectListener) target;
                // The clicked view itself is the key used to look up the page index to show.
                listener.viewPager.setCurrentItem(listener.tabPositions.get(v));
                return;
            }
            case 13:
            {
                NativeRootView view = (NativeRootView) target;
                view.setVisibility(View.GONE);
                return;
            }
            case 14:
            {
                MainActivity activity = (MainActivity) target;
                // If the live wallpaper is already applied, only a success toast is shown.
                // Otherwise the flag is raised before the apply call, so the activity can tell it
                // started the change.
                if (activity.isWallpaperApplied()) {
                    Toast.makeText(activity, R.string.set_up_live_wallpaper_successfully, Toast.LENGTH_LONG).show();
                } else {
                    activity.isSettingWallpaper = true;
                    MainActivity.applyLiveWallpaper(activity);
                }
                return;
            }
            case 15:
                // Opens a new bottom dialog fragment each click under the tag "bottomCfg".
                new BottomConfigDialog().show(((EditActivity) target).getSupportFragmentManager(), "bottomCfg");
                return;
            case 16:
            {
                ChoseAppsActivity activity = (ChoseAppsActivity) target;
                Intent intentBack = new Intent();
                // The result carries the activity's selected list and the position that opened the
                // picker, so the caller knows which slot to fill.
                intentBack.putParcelableArrayListExtra("intent_key_apps", activity.selectedApps);
                intentBack.putExtra("extra_click_position", activity.clickPosition);
                activity.setResult(Activity.RESULT_OK, intentBack);
                activity.finish();
                return;
            }
            case 17:
            {
                SelectAppsActivity activity = (SelectAppsActivity) target;
                // Clicks are ignored until the activity allows confirming.
                if (!activity.canConfirm) {
                    return;
                }
                Intent intentBack = new Intent();
                ArrayList<ComponentName> appsSelected = new ArrayList<>();
                // Selection is read from the static app list, not from the activity, and the
                // component names of every flagged entry are collected in list order.
                for (int i = 0; i < SelectAppsActivity.sAppList.size(); i++) {
                    if (SelectAppsActivity.sAppList.get(i).selected) {
                        appsSelected.add(SelectAppsActivity.sAppList.get(i).componentName);
                    }
                }
                // Too few apps keeps the screen open with a toast and returns no result.
                if (appsSelected.size() < activity.minSelectCount) {
                    Toast.makeText(activity, "Please select at least " + activity.minSelectCount + " apps", Toast.LENGTH_SHORT).show();
                    return;
                }
                intentBack.putExtra("extra_selected", appsSelected);
                activity.setResult(Activity.RESULT_OK, intentBack);
                activity.finish();
                return;
            }
            case 18:
            {
                SidebarEditActivity activity = (SidebarEditActivity) target;
                StringBuilder builder = new StringBuilder();
                // Every item is followed by ';', trailing one included: items "a" and "b" give
                // "a;b;".
                for (int i = 0; i < activity.sidebarItems.size(); i++) {
                    builder.append(activity.sidebarItems.get(i));
                    builder.append(";");
                }
                activity.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE)
                        .edit()
                        .putString("sidebar_list_cfg", builder.toString())
                        .commit();
                // The static flag is raised after the synchronous commit, so the saved list is on
                // disk before the sidebar is told to rebuild.
                SidebarLayoutCustom.sNeedsRebuild = true;
                activity.finish();
                return;
            }
            case 19:
                // Logs a single analytics event using the search activity's stored context;
                // nothing else happens.
                MobclickAgent.onEvent(((com.example.search.SearchActivity) target).context, "search_SE_toolbar");
                return;
            case 20:
            {
                FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
                // Only the ok button saves. Any other view just finishes the activity with no
                // result set.
                if (v.getId() == R.id.ok) {
                    // The shape config is the Gson JSON of the template adapter's widget, or an
                    // empty string when the adapter is another type or has no widget.
                    if (activity.adapter instanceof ShapeTemplateAdapter) {
                        if (((ShapeTemplateAdapter) activity.adapter).widget != null) {
                            Gson gson = new Gson();
                            FreeStyleStorage.saveShapeConfig(
                                    activity, activity.widgetId,
                                    gson.toJson(((ShapeTemplateAdapter) activity.adapter).widget));
                        } else {
                            FreeStyleStorage.saveShapeConfig(activity, activity.widgetId, "");
                        }
                    } else {
                        FreeStyleStorage.saveShapeConfig(activity, activity.widgetId, "");
                    }
                    int widgetId = activity.widgetId;
                    // Casting to FreeStyleItemProvider requires every adapter used here to
                    // implement it, whatever its concrete type.
                    int switchPattern = ((FreeStyleItemProvider) activity.adapter).getSwitchPattern();
                    // Keys are built by prefixing the widget id, so widget 12 stores
                    // "12free_style_switch_pattern" and widgets do not overwrite one another.
                    activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt(widgetId + "free_style_switch_pattern", switchPattern).apply();
                    FreeStyleStorage.saveAppList(activity, activity.widgetId, activity.appList);
                    int itemCount = ((FreeStyleItemProvider) activity.adapter).getItemCount();
                    // The item count is written with commit, unlike the apply calls around it, so
                    // it is stored before the next line runs.
                    activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt(activity.widgetId + "free_style_apps_count", itemCount).commit();
                    // Shape size 100, icon size 80 and visible titles are reset to these fixed
                    // defaults on every save, overwriting earlier values for this widget.
                    activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt(activity.widgetId + "free_style_shape_size", 100).apply();
                    activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putInt(activity.widgetId + "free_style_icon_size", 80).apply();
                    activity.getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS).edit()
                            .putBoolean(activity.widgetId + "free_style_enable_app_title", true).apply();
                    // RESULT_OK is set only on the save path, so callers can tell a save from a
                    // dismissal.
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
                return;
            }
            case 21:
                ((AppDialog) target).dismiss();
                return;
            case 22:
            {
                Context context = (Context) target;
                // Recent apps are pushed to the search page only when the context is the Launcher;
                // search starts for any context.
                if (context instanceof Launcher) {
                    ((Launcher) context).setRecentAppsToSearchPage();
                }
                com.example.search.SearchActivity.startSearch(context, true, false);
                return;
            }
            case 23:
            {
                Activity context = (Activity) target;
                // The store page opened is for this app's own package, and the time of the click
                // is then kept in a static field.
                UIUtil.gotoGooglePlay(context, context.getPackageName());
                CollectionUtils.lastGooglePlayTime = System.currentTimeMillis();
                return;
            }
            case 24:
            {
                UpgradePrimeDialogActivity activity = (UpgradePrimeDialogActivity) target;
                // Hiding the prompt is saved asynchronously; the purchase flow starts whether or
                // not the box is checked.
                if (activity.noShowCheckBox.isChecked()) {
                    PrefsCache.getInstance(activity).setBooleanAsync("launcher_extra_pre_name",
                            "no_show_popup_prime", true);
                }
                activity.billingManager.launchPurchase("s_launcher_pro_onetime_buy");
                return;
            }
            case 25:
            {
                int id = v.getId();
                AppPickerAdapter picker = (AppPickerAdapter) target;
                // The clicked view's id is stored as the selected slot before any picker is
                // launched, so the picker result can be matched to that slot.
                picker.selectedIndex = id;

                // Mode 0 always opens the picker. Mode 1 launches the app tagged on the view, or
                // opens the picker when the slot has no app. Other modes only record the slot.
                if (picker.pickMode == 0) {
                    picker.launchAppPicker();
                } else if (picker.pickMode == 1) {
                    ComponentKey key = (ComponentKey) v.getTag();
                    if (key == null) {
                        picker.launchAppPicker();
                    } else {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setComponent(key.componentName);
                        // Launch failures are swallowed, so a removed app does nothing on click.
                        try {
                            picker.context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }
            case 26:
            {
                GalaxyWeatherWidget widget = (GalaxyWeatherWidget) target;
                // Opens the weather screen, logs the click event, then records the click time.
                WidgetWeatherActivity.startWeather(widget);
                Analytics.logEvent(widget.getContext(), "new_click_weather");
                WidgetWeatherActivity.updateLastClick(widget.context);
                return;
            }
            case 27:
                ((TeachingView) target).dismiss();
                return;
            case 28:
            {
                LiveWallpaperActivity activity = (LiveWallpaperActivity) target;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity,
                        R.style.Lib_M3_Light_Dialog);
                builder.setTitle(R.string.theme_sort);
                // sortValues is passed both to the adapter and to the item listener, so a clicked
                // row maps to the same value shown in the list.
                int[] sortValues = {0, 1, 2};
                String[] sortNames = activity.getResources().getStringArray(R.array.live_wallpaper_sort_array);
                int sortMode = LiveWallpaperActivity.getSortMode(activity);
                // The current sort mode is read from storage and passed in, so the list can mark
                // the active choice.
                SortAdapter adapter = new SortAdapter(builder, sortValues, sortMode, sortNames, 0);
                ListView listView = new ListView(activity);
                listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listView.setAdapter(adapter);
                listView.setDividerHeight(0);
                // The item listener is attached after show because it needs the dialog instance to
                // close it.
                final AlertDialog dialog = builder.setView(listView).show();
                listView.setOnItemClickListener(new SortItemClickListener(activity, sortValues, dialog, 1));
                return;
            }
            default:
            {
                // Builds the tag filter popup. The current tags are spread into four category
                // selections, each stored as the index of the matched tag in its list, or null if
                // none matched.
                NewThemeTabActivity activity = (NewThemeTabActivity) target;
                //设置contentView
                int popupWidth = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                int popupHeight = (int) (popupWidth * 1.4f);
                View contentView = LayoutInflater
                        .from(activity)
                        .inflate(R.layout.new_theme_filter_popup, activity.rootView, false);
                LinearLayout bottomHead = (LinearLayout) contentView.findViewById(R.id.pop_filter_bottom);
                TextView cancelTv = (TextView) contentView.findViewById(R.id.pop_filter_bottom_cancel);
                TextView confirmTv = (TextView) contentView.findViewById(R.id.pop_filter_bottom_confirm);
                //四个FlowLayout
                final FlowLayout styleFl = (FlowLayout) contentView.findViewById(R.id.pop_filter_style_fl);
                final FlowLayout shapeFl = (FlowLayout) contentView.findViewById(R.id.pop_filter_shape_fl);
                final FlowLayout colorFl = (FlowLayout) contentView.findViewById(R.id.pop_filter_color_fl);
                final FlowLayout lifeFl = (FlowLayout) contentView.findViewById(R.id.pop_filter_life_fl);

                // Selections are cleared first so a category with no matching tag shows nothing
                // selected, instead of a stale value from an earlier popup.
                activity.selectedStyle = null;
                activity.selectedShape = null;
                activity.selectedColor = null;
                activity.selectedLife = null;
                int i, j;
                // Each selected tag is checked against the style, shape, colour and life lists in
                // that order, and only its first matching category is set. A later tag in the same
                // category overwrites the earlier index.
                for (i = 0; i < activity.selectedTags.size(); i++) {
                    boolean isFind = false;
                    for (j = 0; j < activity.styleTags.size(); j++) {
                        if (activity.selectedTags.get(i).equals(activity.styleTags.get(j))) {
                            activity.selectedStyle = String.valueOf(j);
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        continue;
                    }
                    for (j = 0; j < activity.shapeTags.size(); j++) {
                        if (activity.selectedTags.get(i).equals(activity.shapeTags.get(j))) {
                            activity.selectedShape = String.valueOf(j);
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        continue;
                    }
                    for (j = 0; j < activity.colorTags.size(); j++) {
                        if (activity.selectedTags.get(i).equals(activity.colorTags.get(j))) {
                            activity.selectedColor = String.valueOf(j);
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        continue;
                    }
                    for (j = 0; j < activity.lifeTags.size(); j++) {
                        if (activity.selectedTags.get(i).equals(activity.lifeTags.get(j))) {
                            activity.selectedLife = String.valueOf(j);
                            break;
                        }
                    }
                }

                // Each flow layout is filled from its tag list, with the matching index, or null,
                // marked as selected.
                activity.fillFlowLayout(activity.styleTags, styleFl, activity.selectedStyle);
                activity.fillFlowLayout(activity.shapeTags, shapeFl, activity.selectedShape);
                activity.fillFlowLayout(activity.colorTags, colorFl, activity.selectedColor);
                activity.fillFlowLayout(activity.lifeTags, lifeFl, activity.selectedLife);

                ViewGroup.LayoutParams bottomLayoutParams = bottomHead.getLayoutParams();
                // The bottom bar height is set to the popup height divided by 9.66: 1360 gives 140
                // px.
                bottomLayoutParams.height = (int) (popupHeight / 9.66f);
                //创建并显示popWindow
                final PopupWindow popupWindow = new PopupWindow(contentView, popupWidth, popupHeight, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(activity.rootView, Gravity.CENTER, 0, 0);
                // A load task starts on a new thread while the popup is shown; the listeners are
                // attached after showing.
                new Thread(new ThemeLoadTask(activity, true, 1)).start();

                // Confirm reads the four flow layouts and the popup, cancel closes the popup, and
                // dismissal notifies the activity.
                confirmTv.setOnClickListener(new FilterApplyListener(activity, styleFl, shapeFl, colorFl, lifeFl, popupWindow));
                cancelTv.setOnClickListener(new ActionClickListener(popupWindow, 0));
                popupWindow.setOnDismissListener(new PopupDismissListener(activity));
                return;
            }
        }
    }
}
