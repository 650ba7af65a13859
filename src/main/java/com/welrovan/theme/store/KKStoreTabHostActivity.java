/*
 * Hosts the store's bottom-tab screen: a ViewPager2 whose adapter is built with the requested
 * child tab, a RadioGroup of four icon tabs, and a toolbar whose title follows the chosen tab.
 * Static helpers set up shared storage paths, read and persist a prime flag in the
 * "store_pref_file" preferences, open the screen with tab extras, and send a package-scoped unlock
 * broadcast that matches the action of onCreate's receiver. onCreate picks the starting tab from
 * the intent or from the last saved tab. onDestroy bumps a visit counter, drops image and item
 * caches and unregisters the receiver.
 */
package com.welrovan.theme.store;

import app.task.AppUtils2;
import app.task.PrefsCache;
import app.iconpack.AppInitializer;
import app.iconpack.BitmapEffectUtils;
import app.widget2.ErrorLogger;
import app.ralrorel.Analytics;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.midelor.ToolbarActivity;
import com.model.s.launcher.LauncherApplication;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import collection.CollectionUtils;

import dialog.DialogLauncher;

import store.ui.ApplicationObserver;
import store.PrimeUnlockReceiver;

import wallpaper.PolygonShapePath;

import helper.AnalyticsHelper;

public class KKStoreTabHostActivity extends ToolbarActivity {

    /**
     * Shared by every instance and read by onCreate's checks. It stays null until initStorageDirs
     * finds an external directory, and onCreate treats an empty value as no usable storage.
     */
    public static String storageDir;
    public Toolbar toolbar;
    public ViewPager2 viewPager;
    public RadioGroup tabGroup;
    public static final ArrayList itemList = new ArrayList<>();
    public PrimeUnlockReceiver unlockReceiver;
    public String tabName;

    /**
     * Prefers the app-specific external files directory and falls back to the shared external
     * storage root when that is null, deriving the ThemePlay and wallpaper paths from whichever
     * root is found. If both are null, all three static paths keep their previous values.
     */
    public static  void initStorageDirs(ContextWrapper context) {

        File extFileDir = context.getExternalFilesDir(null);
        if(extFileDir != null){
            storageDir = extFileDir.getPath();
            ErrorLogger.themePlayDir = storageDir + "/.ThemePlay/";
            AppInitializer.wallpaperDir = ErrorLogger.themePlayDir + "wallpaper/";
        } else {
            extFileDir = Environment.getExternalStorageDirectory();
            if (extFileDir != null) {
                storageDir = extFileDir.getPath();
                ErrorLogger.themePlayDir = storageDir + "/.ThemePlay/";
                AppInitializer.wallpaperDir = ErrorLogger.themePlayDir + "/wallpaper/";
            }
        }

    }

    /**
     * Reads the flag with a default of false, so a device that never went through setPrimeUser
     * reports false. As a side effect the result is copied into the static ErrorLogger.primeUser.
     */
    public static boolean isPrimeUser(Context context){
        ErrorLogger.primeUser = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).
                getBoolean("prime_user", false);
        return ErrorLogger.primeUser;
    }

    /**
     * The action string is prefixed with the package name and the intent is pinned to this
     * package, matching the not-exported receiver registered in onCreate.
     */
    public static void sendPrimeUnlockBroadcast(Context context){
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * childTab is stored only when positive, and onCreate reads it with a default of 0, so 0 and
     * negative values both reach the adapter as 0. EXTRA_TAB_LAST is always false here, so intents
     * built by this method never take the saved-tab branch in onCreate.
     */
    public static void openStoreTab(Context context, String param, int childTab, boolean action) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("show_dialog_key", action);
        if (param != null) {
            intent.putExtra("EXTRA_TAB_STRING", param);
        }
        if (childTab > 0) {
            intent.putExtra("EXTRA_TAB_CHILD_STRING", childTab);
        }
        intent.putExtra("EXTRA_TAB_LAST", false);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, and the retry
            // is not guarded, so a second failure propagates.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * The static flag is set before the write, and commit writes synchronously, so a later
     * isPrimeUser call reads true from the preferences.
     */
    public static void setPrimeUser(Context context){
        SharedPreferences sp = context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
        ErrorLogger.primeUser = true;
        sp.edit().putBoolean("prime_user", true).commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils2.initActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_main_activity);
        // Storage paths are initialized only while the static value is empty, so this happens once
        // per process unless no directory was found. The second check runs after that attempt and
        // warns the user when the path is still empty.
        if (TextUtils.isEmpty(storageDir)) {
            initStorageDirs(this);
        }
        if (TextUtils.isEmpty(KKStoreTabHostActivity.storageDir)) {
            AnalyticsHelper.makeText(this, R.string.sd_card_check_msg, Toast.LENGTH_LONG).show();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }
        AppUtils2.initWindow(this);
        boolean dialogAction = false;
        Intent i = getIntent();
        if (i != null) {
            dialogAction = i.getBooleanExtra("show_dialog_key",false);
        }
        // A registration failure is swallowed here, which is why onDestroy also wraps
        // unregisterReceiver in a try.
        unlockReceiver = new PrimeUnlockReceiver(0);
        try {
            ContextCompat.registerReceiver(this, unlockReceiver,
                    new IntentFilter(getPackageName() + ".PRIME_THEME_UNLOCK_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored){
        }

        MobclickThemeReceiver.onEvent(getApplicationContext(),"theme_enter_theme_store");

        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);

        if (!BitmapEffectUtils.accessibilityEnabled && BitmapEffectUtils.reduceAccessibility) {
            viewPager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        // Defaults to 0 when openStoreTab did not store a child tab.
        int childTab = getIntent().getIntExtra("EXTRA_TAB_CHILD_STRING",0);
        final PolygonShapePath adapter = new PolygonShapePath(this,childTab);
        viewPager.setAdapter(adapter);
        // Swiping is disabled, so the visible page cannot change through a user drag, only through
        // code.
        viewPager.setUserInputEnabled(false);

        tabGroup = findViewById(R.id.radio_group);
        tabGroup.setOnCheckedChangeListener(new DialogLauncher(this,1));

        Resources res = getResources();
        // Each tab icon gets a fixed width of 30dp in pixels and a height scaled by its minimum
        // height-to-width ratio. At density 3 the width is 90px, so a 48x60 drawable gets 60*90/48
        // = 112px after integer division. Multiplying before dividing keeps that precision.
        int iconSize = BitmapEffectUtils.dpToPx(this, 30f);
        int iconPadding = BitmapEffectUtils.dpToPx(this, 0f);
        Drawable icon = res.getDrawable(R.drawable.theme_theme_tab_selector_new);
        icon.setBounds(0, 0, iconSize, icon.getMinimumHeight() * iconSize / icon.getMinimumWidth());
        RadioButton tabView = findViewById(R.id.theme_tab);
        tabView.setCompoundDrawablePadding(iconPadding);
        tabView.setCompoundDrawables(null, icon, null, null);
        // An empty StateListDrawable replaces the radio button's default indicator, so only the
        // top compound icon is drawn.
        tabView.setButtonDrawable(new StateListDrawable());

        icon = res.getDrawable(R.drawable.theme_wallpaper_tab_selector_new);
        icon.setBounds(0, 0, iconSize, icon.getMinimumHeight() * iconSize / icon.getMinimumWidth());
        tabView = findViewById(R.id.wallpaper_tab);
        tabView.setCompoundDrawablePadding(iconPadding);
        tabView.setCompoundDrawables(null, icon, null, null);
        tabView.setButtonDrawable(new StateListDrawable());

        icon = res.getDrawable(R.drawable.theme_live_tab_selector);
        icon.setBounds(0, 0, iconSize, icon.getMinimumHeight() * iconSize / icon.getMinimumWidth());
        tabView = findViewById(R.id.live_wallpaper_tab);
        tabView.setCompoundDrawablePadding(iconPadding);
        tabView.setCompoundDrawables(null, icon, null, null);
        tabView.setButtonDrawable(new StateListDrawable());

        icon = res.getDrawable(R.drawable.theme_mine_tab_selector_new);
        icon.setBounds(0, 0, iconSize, icon.getMinimumHeight() * iconSize / icon.getMinimumWidth());
        tabView = findViewById(R.id.mine_tab);
        tabView.setCompoundDrawablePadding(iconPadding);
        tabView.setCompoundDrawables(null, icon, null, null);
        tabView.setButtonDrawable(new StateListDrawable());

        /* ---- Determine the display tab from intent extras or the last saved tab ---- */
        if (getIntent() != null) {
            tabName = getIntent().getStringExtra("EXTRA_TAB_STRING");
        }
        // When EXTRA_TAB_LAST is true, the saved tab replaces any EXTRA_TAB_STRING, and "THEME" is
        // used when nothing was saved.
        if (getIntent() != null && getIntent().getBooleanExtra("EXTRA_TAB_LAST", false)) {
            tabName = PrefsCache.getInstance(this).getWallpaperData("store_pref_file", "pref_last_display_tab", "THEME");
        }

        // Any unrecognised non-null name falls through to the mine tab, while a null name selects
        // the theme tab. Only the wallpaper and theme branches set the toolbar title here; live
        // and mine keep whatever title the toolbar already has.
        if (tabName != null) {
            if (TextUtils.equals(tabName, "WALLPAPER")) {
                tabGroup.check(R.id.wallpaper_tab);
                toolbar.setTitle(R.string.play_wallpaper_tab_title);
            } else if (TextUtils.equals(tabName, "THEME")) {
                tabGroup.check(R.id.theme_tab);
                toolbar.setTitle(R.string.play_theme_tab_title);
            } else if (TextUtils.equals(tabName, "LIVE_WALLPAPER")) {
                tabGroup.check(R.id.live_wallpaper_tab);
            } else {
                tabGroup.check(R.id.mine_tab);
            }
        } else {
            tabGroup.check(R.id.theme_tab);
            toolbar.setTitle(R.string.play_theme_tab_title);
        }
    }

    @Override
    public final void onDestroy() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter starts at 1 when absent, so the first destroy writes 2. The write goes
        // through PrefsCache asynchronously.
        int backTime = preferences.getInt("pref_theme_store_back_time", 1);
        PrefsCache.getInstance(this).setIntAsync(backTime + 1, PrefsCache.getPreferencesName(this), "pref_theme_store_back_time");
        // trimToSize after clear also shrinks the backing array of the static cache, not just
        // removing its entries.
        AppInitializer.cachedItems.clear();
        AppInitializer.cachedItems.trimToSize();
        // Glide.get returns the shared instance, so this drops Glide's memory caches for the whole
        // app.
        Glide.get(this).clearMemory();
        try {
            unregisterReceiver(unlockReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
        Analytics.release(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Image requests stay paused while the screen is not in the foreground and are resumed in
        // onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Application application = getApplication();
        // notifyResume runs only when the application object implements ApplicationObserver.
        if (application instanceof ApplicationObserver) {
            ((LauncherApplication) (ApplicationObserver) application).getClass();
            CollectionUtils.notifyResume(this);
        }
        Glide.with(this).resumeRequests();

    }

    @Override
    public final void setupWindowInsets(View view, final boolean canDrawBehindNavigation) {
        // Insets are applied to the root_view layout when it exists, falling back to the view the
        // caller passed.
        final View content = findViewById(R.id.root_view);
        if (content != null) {
            view = content;
        }
        super.setupWindowInsets(view, canDrawBehindNavigation);
    }


}
