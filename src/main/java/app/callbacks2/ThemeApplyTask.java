/*
 * Runs one of three jobs chosen by mode: switching a bluetooth adapter on or off, applying a theme
 * picked in an icon-pack list, or applying a theme picked in a theme tab or an apply activity. In
 * the last two jobs, a theme that brings a wallpaper drawable has it set first. The task then
 * raises a flag on its target (pendingApply or retryingWallpaper) and posts itself again 500 ms
 * later. On that second run the flag blocks the wallpaper step, so control reaches the broadcast
 * that applies the theme, the update of the isApply flags, and the closing of the dialog or
 * activity.
 */
package app.callbacks2;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.BaseAdapter;

import app.ralrorel.Analytics;
import app.iconpack.BitmapEffectUtils;

import com.welrovan.theme.ThemeHelper;
import com.welrovan.theme.store.MineIconPackView;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.model.s.launcher.LauncherApplication;
import com.model.s.launcher.util.UIUtil;

import theme.data.ThemeDataBean;

/**
 * {@link Runnable} implementation that either switches bluetooth on or off or
 * applies a theme. When a theme brings a wallpaper, the wallpaper is set first
 * and the task runs again 500 ms later to apply the theme itself.
 */
public final class ThemeApplyTask implements Runnable {

    /*
     * Instance of the associated tile / view.
     */
    public final Object target;

    /*
     * The action parameter that is passed.
     */
    public final int position;

    /*
     * The type of action to be performed.
     */
    public final int mode;

    /**
     * Bluetooth form: position carries the requested state rather than a list index.
     */
    public ThemeApplyTask(int position, BluetoothAdapter adapter) {
        mode = 0;
        this.position = position;
        target = adapter;
    }

    /**
     * The target's type must match mode: 1 needs a MineIconPackView, 2 a MineThemeTabView, any
     * other value a ThemeApplyActivity. For the activity, position is only forwarded in the
     * broadcast.
     */
    public ThemeApplyTask(KeyEvent.Callback target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                // Only 1 enables; 0 or any other value disables.
                if(position == 1) ((BluetoothAdapter) target).enable();
                else ((BluetoothAdapter) target).disable();
                break;

            case 1:
                MineIconPackView mineIconPackView = (MineIconPackView) target;
                // This lookup sits outside the try, so an out-of-range position throws before any
                // dialog cleanup runs.
                ThemeDataBean themeDataBean = mineIconPackView.themes.get(position);
                try {
                    // A null currentPackage is only logged here; the next block is then skipped,
                    // so nothing is applied, but the dialog is still dismissed and the list
                    // refreshed.
                    if (mineIconPackView.currentPackage == null) {
                        Analytics.logError("applyTheme_mApplyThemePkg_is_null");
                    }

                    if (mineIconPackView.currentPackage != null) {
                        // Re-picking the theme that is already current sends no broadcast, but the
                        // flags below are still rewritten.
                        if (!mineIconPackView.currentPackage.equals(themeDataBean.themePackageName)) {
                            ThemeHelper.saveCurrentPackage(mineIconPackView.getContext(), themeDataBean.themePackageName);
                            Context context = mineIconPackView.context;
                            // The action is this app's package name plus ".ACTION_APPLY_THEME",
                            // and setPackage keeps the broadcast inside this app.
                            Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_FILE_NAME", "");
                            intent.putExtra("EXTRA_THEME_PKG", themeDataBean.themePackageName);
                            intent.putExtra("EXTRA_THEME_NAME", themeDataBean.themeName);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                        // The null check avoids an unboxing NullPointerException when the old
                        // package has no index in the map.
                        if (mineIconPackView.indexByPackage.get(mineIconPackView.currentPackage) != null) {
                            int index = mineIconPackView.indexByPackage.get(mineIconPackView.currentPackage);
                            mineIconPackView.themes.get(index).isApply = false;
                        }
                        // Order matters: the old bean's flag must be cleared before currentPackage
                        // is replaced, because the index lookup uses the old package.
                        mineIconPackView.currentPackage = themeDataBean.themePackageName;
                        themeDataBean.isApply = true;
                    }
                } catch (Exception e) {
                    Analytics.logError("applyTheme_run_ex");
                }

                // Reached whether the apply step succeeded or threw.
                Dialog dialog = mineIconPackView.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                BaseAdapter baseAdapter = mineIconPackView.adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                }
                break;

            case 2:
                MineThemeTabView mineThemeTabView = (MineThemeTabView) target;
                // themes is read without a generic type here, so each element is cast.
                ThemeDataBean themeDataBean_2 = (ThemeDataBean) mineThemeTabView.themes.get(position);
                String packageName = themeDataBean_2.themePackageName;
                boolean isWallpaperReady = false;
                try {
                    int resId;
                    Context context;
                    String resName = "";

                    // Four fixed adapter package names map to drawables bundled in this app. For
                    // example, the second one gives resName theme_adapater_wallpaper_2, and
                    // packageName is switched to this app's own package so the lookups below
                    // search there.
                    if (TextUtils.equals(packageName, "com.model.s10.launcher.wallpaper_adapter1")) {
                        resName = "theme_adapater_wallpaper_1";
                        context = mineThemeTabView.getContext();
                        packageName = context.getPackageName();
                    }
                    else if (TextUtils.equals(packageName, "com.model.s10.launcher.wallpaper_adapter2")) {
                        resName = "theme_adapater_wallpaper_2";
                        context = mineThemeTabView.getContext();
                        packageName = context.getPackageName();
                    }
                    else if (TextUtils.equals(packageName, "com.model.s10.launcher.wallpaper_adapter3")) {
                        resName = "theme_adapater_wallpaper_3";
                        context = mineThemeTabView.getContext();
                        packageName = context.getPackageName();
                    }
                    else if (TextUtils.equals(packageName, "com.model.s10.launcher.wallpaper_adapter4")) {
                        resName = "theme_adapater_wallpaper_4";
                        context = mineThemeTabView.getContext();
                        packageName = context.getPackageName();
                    }
                    else {
                        // Any other theme reads its resources from the installed theme package. If
                        // that package is missing, the exception is caught below, isWallpaperReady
                        // stays false, and the theme is applied without a wallpaper.
                        context = mineThemeTabView.context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
                    }

                    Resources resource = context.getResources();

                    // resName is non-empty only for the four built-in adapters; other themes go
                    // straight to the fallback lookup.
                    if (!TextUtils.isEmpty(resName)) {
                        resId = resource.getIdentifier(resName, "drawable", packageName);
                        // getIdentifier returns 0 when nothing matches. pendingApply is true on
                        // the reposted run, which keeps the wallpaper from being set twice.
                        if (resId > 0 && !mineThemeTabView.pendingApply) {
                            UIUtil.setWallpaperByResId(LauncherApplication.getContext(), resource, resId);
                            isWallpaperReady = true;
                        }
                    }
                    // Fallback is a two-step lookup: the string resource theme_wallpaper holds the
                    // name of the drawable to use.
                    if (!isWallpaperReady) {
                        int id = resource.getIdentifier("theme_wallpaper", "string", packageName);
                        if (id > 0) {
                            resId = resource.getIdentifier(resource.getString(id), "drawable", packageName);
                            if (resId > 0 && !mineThemeTabView.pendingApply) {
                                UIUtil.setWallpaperByResId(LauncherApplication.getContext(), resource, resId);
                                isWallpaperReady = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    isWallpaperReady = false;
                    e.printStackTrace();
                }

                // The wallpaper was just set: apply the theme on the next run
                if (isWallpaperReady) {
                    mineThemeTabView.pendingApply = true;
                    // This reposts the same task on the view. With pendingApply now true, both
                    // wallpaper branches are skipped next time and the theme is applied.
                    mineThemeTabView.postDelayed(this, 500);
                    return;
                }

                // Cleared so that a later apply, even of another theme, can set its wallpaper
                // again.
                mineThemeTabView.pendingApply = false;

                try {
                    // As in mode 1, a null currentPackage skips applying but still closes the
                    // dialog below.
                    if (mineThemeTabView.currentPackage != null) {
                        if (!mineThemeTabView.currentPackage.equals(themeDataBean_2.themePackageName)) {
                            // In this mode the action and the target package are fixed literals
                            // rather than derived from the context.
                            Intent intent = new Intent("com.model.s10.launcher.ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", themeDataBean_2.themePackageName);
                            intent.putExtra("EXTRA_THEME_NAME", themeDataBean_2.themeName);
                            intent.setPackage("com.model.s10.launcher");
                            mineThemeTabView.context.sendBroadcast(intent);
                        }

                        // The result is null when the previous package was never indexed, in which
                        // case no flag is cleared.
                        Integer val = (Integer) mineThemeTabView.indexByPackage.get(mineThemeTabView.currentPackage);

                        if (val != null) ((ThemeDataBean) mineThemeTabView.themes.get(val)).isApply = false;
                        mineThemeTabView.currentPackage = themeDataBean_2.themePackageName;
                        // The new package and name are saved only after the in-memory selection
                        // has moved to the new theme.
                        ThemeHelper.saveCurrentPackage(mineThemeTabView.context, mineThemeTabView.currentPackage);
                        ThemeHelper.saveThemeName(mineThemeTabView.context, themeDataBean_2.themeName);
                        themeDataBean_2.isApply = true;
                        mineThemeTabView.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Analytics.logError("applyTheme_run_ex");
                }

                // Runs after both success and failure; only the reposting branch above returns
                // without closing.
                mineThemeTabView.dismissDialogAndRefresh();
                break;

            default:
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) target;
                ThemeDataBean themeDataBean_3 = themeApplyActivity.theme;
                String packageName_3 = themeDataBean_3.themePackageName;
                boolean isWallpaperReady_3 = false;
                try {
                    // This mode has no built-in adapter packages; the wallpaper always comes from
                    // the theme package's theme_wallpaper string.
                    Resources resources = themeApplyActivity.createPackageContext(packageName_3, Context.CONTEXT_IGNORE_SECURITY).getResources();
                    int id = resources.getIdentifier("theme_wallpaper", "string", packageName_3);

                    if (id > 0) {
                        int resId = resources.getIdentifier(resources.getString(id), "drawable", packageName_3);
                        // retryingWallpaper plays the same role here as pendingApply in mode 2, so
                        // the reposted run skips this step.
                        if (resId > 0 && !themeApplyActivity.retryingWallpaper) {
                            BitmapEffectUtils.setWallpaper(themeApplyActivity, resources, resId);
                            isWallpaperReady_3 = true;
                        }
                    }
                } catch (Exception e) {
                    isWallpaperReady_3 = false;
                    e.printStackTrace();
                }

                // The wallpaper was just set: apply the theme on the next run
                if (isWallpaperReady_3) {
                    themeApplyActivity.retryingWallpaper = true;
                    Handler handler = themeApplyActivity.getWindow().getDecorView().getHandler();
                    handler.postDelayed(this, 500);
                    return;
                }

                themeApplyActivity.retryingWallpaper = false;

                try {
                    // The broadcast goes out only if the theme is not already marked applied. It
                    // also carries the bean itself and the position.
                    if (!themeDataBean_3.isApply) {
                        Intent intent = new Intent(themeApplyActivity.getPackageName() + ".ACTION_APPLY_THEME");
                        intent.putExtra("EXTRA_THEME_PKG", themeDataBean_3.themePackageName);
                        intent.putExtra("EXTRA_THEME_NAME", themeDataBean_3.themeName);
                        intent.setPackage(themeApplyActivity.getPackageName());
                        intent.putExtra("theme_data", themeApplyActivity.theme);
                        intent.putExtra("position", position);
                        themeApplyActivity.sendBroadcast(intent);
                    }

                    // Left unset if building or sending the broadcast throws.
                    themeDataBean_3.isApply = true;
                } catch (Exception e) {
                    MobclickThemeReceiver.reportError(themeApplyActivity, "applyTheme_run_ex");
                }

                // Reached on every path except the wallpaper repost.
                themeApplyActivity.finishApplying();
                break;
        }
    }
}
