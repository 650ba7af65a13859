/*
 * Hosts the customization picker and tracks network connectivity for it. onCreate fetches one
 * NetworkWatcher kept on the shared ServerConfig, creating it under a lock if it is missing, and
 * records whether a network is connected. On first creation it also stores launch statistics and
 * shows an ActionPanel. onStart and onStop add and remove this activity's PickerActivityHolder in
 * the watcher's listener list. When no receiver exists, onStart registers a connectivity broadcast
 * receiver on the application context, and an emptied list unregisters it. attachBaseContext fixes
 * the font scale before the base context is attached.
 */
package com.android.wallpaper.picker;

import app.task.ConfigLocator;
import app.task.DelayedTask;
import app.task.NetworkWatcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.launcher.ui.PickerHost;
import app.launcher.ui.BottomActionBarFragment;
import app.launcher.ui.ActionPanel;
import app.launcher.ui.PickerActivityHolder;

import com.android.wallpaper.widget.BottomActionBar;
import com.model.s10.launcher.R;

import actionbar.BottomActionBarHost;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import wallpaper.picker.PickerCallbacks;

import event.AppUtils;

import config.ServerConfig;

public class CustomizationPickerActivity extends AppCompatActivity implements PickerHost, BottomActionBarHost, PickerCallbacks {
    public static final int DEFAULT_FLAGS;
    public PickerActivityHolder connectivityListener;
    /**
     * Holds 1 when an active network was connected at onCreate and 0 otherwise. It is not updated
     * in this class afterwards.
     */
    public int connected;
    public NetworkWatcher networkMonitor;
    public BottomActionBar bottomActionBar;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The configuration is edited in place and pushed back with updateConfiguration before
        // super attaches the context, so resources loaded afterwards see the change.
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration != null) {
            // When the flag is set, density is pinned to the device's stable density.
            if (AppUtils.adjustConfiguration) {
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
            }
            // Keep the picker layout independent of the system font size
            configuration.fontScale = 1.0f;
        }
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A missing setting counts as setup complete, because the default is 1. Only an explicit 0
        // cancels.
        if (Settings.Secure.getInt(getContentResolver(), "user_setup_complete", 1) == 0) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // Once setup is complete, the picker closes with a fade and then launches the home
            // screen.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            setResult(RESULT_OK);
            finish();
            Intent intent2 = new Intent("android.intent.action.MAIN");
            intent2.addCategory("android.intent.category.HOME");
            // Home starts in a fresh task.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
        }
    }

    @Override
    public final void onBackPressed() {
        // The fragment currently shown gets onPrepare before anything is popped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BottomActionBarFragment) {
            ((BottomActionBarFragment) fragment).onPrepare();
        }
        // Back first pops the fragment back stack, then tries to send the task to the background.
        // The default handling runs only if both fail, and moveTaskToBack(false) succeeds only
        // when this activity is the task root.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        if (moveTaskToBack(false)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        NetworkWatcher watcher;
        int connectedState;
        // Locking on serverConfig stops two activities from each building a watcher. Whichever
        // enters first creates it, and both then use the same instance.
        ServerConfig serverConfig = ConfigLocator.getServerConfig();
        synchronized (serverConfig) {
            if (serverConfig.networkWatcher == null) {
                Context applicationContext = getApplicationContext();
                NetworkWatcher newWatcher = new NetworkWatcher(0);
                // The watcher keeps the application context rather than this activity, so the
                // shared instance does not hold on to the activity.
                Context appContext = applicationContext.getApplicationContext();
                newWatcher.context = appContext;
                newWatcher.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                newWatcher.listeners = new ArrayList<>();
                serverConfig.networkWatcher = newWatcher;
            }
            watcher = serverConfig.networkWatcher;
        }
        this.networkMonitor = watcher;
        // A null active network counts as disconnected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) watcher.connectivityManager).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connectedState = 1;
        } else {
            connectedState = 0;
        }
        this.connected = connectedState;
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_customization_picker);
        bottomActionBar = (BottomActionBar) findViewById(R.id.bottom_actionbar);
        AppUtils.applyStatusBarStyle(getWindow());
        AppUtils.applyNavigationBarStyle(getWindow());
        // This runs only when the container is empty. A recreated activity whose fragment was
        // restored therefore neither counts a launch nor adds a second panel.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            SharedPreferences sharedPreferences = serverConfig.getPreferenceStore(this).preferences;
            // A stored 0 means no date yet. The date is written once, as the UTC day formatted
            // yyyyMMdd and parsed to an eight-digit int.
            if (sharedPreferences.getInt("first_launch_date_since_setup", 0) == 0) {
                Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                int parseInt = Integer.parseInt(simpleDateFormat.format(calendar.getTime()));
                sharedPreferences.edit().putInt("first_launch_date_since_setup", parseInt).apply();
            }
            int launchCount = sharedPreferences.getInt("app_launch_count", 0);
            // Counting stops at Integer.MAX_VALUE, so launchCount + 1 can never wrap to a negative
            // value.
            if (launchCount < Integer.MAX_VALUE) {
                sharedPreferences.edit().putInt("app_launch_count", launchCount + 1).apply();
            }
            ActionPanel actionPanel = new ActionPanel();
            // commitNow adds the panel synchronously, so findFragmentById finds it straight away.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, actionPanel).commitNow();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A non-null holder means this activity is already listening, so a repeated onStart adds
        // nothing.
        if (this.connectivityListener == null) {
            PickerActivityHolder launcherPrivateFragmentHolder = new PickerActivityHolder(this);
            this.connectivityListener = launcherPrivateFragmentHolder;
            NetworkWatcher networkWatcher = this.networkMonitor;
            DelayedTask broadcastReceiver = (DelayedTask) networkWatcher.receiver;
            ArrayList arrayList = (ArrayList) networkWatcher.listeners;
            // With no receiver yet, the code creates one, adds the listener and registers the
            // receiver, not exported, for CONNECTIVITY_CHANGE on the watcher's context.
            if (broadcastReceiver == null) {
                networkWatcher.receiver = new DelayedTask(networkWatcher, 0);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                if (!arrayList.contains(launcherPrivateFragmentHolder)) {
                    arrayList.add(launcherPrivateFragmentHolder);
                }
                // The receiver is registered on the watcher's application context, so it can outlive
                // this activity.
                ContextCompat.registerReceiver((Context) networkWatcher.context, (DelayedTask) networkWatcher.receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                return;
            }
            // A receiver already exists from another listener, so only the listener is added. The
            // contains check keeps the same holder from being added twice.
            if (!arrayList.contains(launcherPrivateFragmentHolder)) {
                arrayList.add(launcherPrivateFragmentHolder);
            }
        }
    }

    @Override
    public final void onStop() {
        PickerActivityHolder launcherPrivateFragmentHolder = this.connectivityListener;
        if (launcherPrivateFragmentHolder != null) {
            NetworkWatcher networkWatcher = this.networkMonitor;
            ArrayList arrayList = (ArrayList) networkWatcher.listeners;
            // Removing the last listener unregisters the receiver and clears it, so a later
            // onStart registers a new one.
            arrayList.remove(launcherPrivateFragmentHolder);
            if (arrayList.isEmpty()) {
                DelayedTask broadcastReceiver = (DelayedTask) networkWatcher.receiver;
                if (broadcastReceiver != null) {
                    ((Context) networkWatcher.context).unregisterReceiver(broadcastReceiver);
                    networkWatcher.receiver = null;
                }
            }
            // The holder is cleared so the next onStart creates and adds a new one.
            this.connectivityListener = null;
        }
        super.onStop();
    }
}
