/*
 * Shows the premium-features screen: a preference list framed by a swipeable icon carousel at the
 * top and a buy button at the bottom, where each feature row opens an explanatory dialog. Tapping
 * the buy button's ripple starts a purchase through the BillingManager and shows a blocking
 * loading dialog. The loading dialog is kept in one field shared by the static show and dismiss
 * helpers and by the back-key handling. Purchase results come back through the BillingCallback
 * methods and are turned into a subscribed flag and a one-time-purchase mark. A broadcast receiver
 * registered in onCreate and the billing manager are both released in onDestroy.
 */
package com.model.s.launcher;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingCallback;
import app.billing.BillingManager;

import com.android.billingclient.api.Purchase;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.theme.store.RippleView;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import util.CollectionUtils;

import java.util.ArrayList;

public class ABCPrimeFeaturesPrefActivity extends PreferenceActivity implements BillingCallback {
    public static final int DEFAULT_STATE = 0;
    public BillingManager mBillingManager;
    Dialog mDialog;
    View headView, footView;
    RecyclerView headerRv;
    ViewPagerAdapter adapter;
    private TextView prime_features_button;
    private RippleView rippleView;
    private AlertDialog loadingDialog;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Drawables for the header carousel, in the order its pages appear; the adapter receives this
     * array as it is.
     */
    private final int[] primeIcons = new int[]{
            R.drawable.ic_prime_feature_1,
            R.drawable.ic_prime_feature_2,
            R.drawable.ic_prime_feature_3,
            R.drawable.ic_prime_feature_4
    };

    /**
     * Returns true only when it actually closed a visible loading dialog. The field is nulled
     * afterwards so that onBackPressed and later calls see no dialog, and an already finishing
     * activity is left alone.
     */
    public static boolean dismissLoadingDialog(ABCPrimeFeaturesPrefActivity activity) {
        if (!activity.isFinishing() && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
            return true;
        }
        return false;
    }

    /**
     * Overwrites loadingDialog with a newly shown dialog, so any earlier dialog is no longer
     * referenced by the field. The dialog has a transparent background and no dim, and touches
     * outside it do not cancel it, so only the back key or dismissLoadingDialog closes it.
     */
    public static void showLoadingDialog(ABCPrimeFeaturesPrefActivity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setView(R.layout.prime_loading_progress);
        builder.setBackground(new ColorDrawable(Color.TRANSPARENT));
        activity.loadingDialog = builder.show();
        activity.loadingDialog.setCanceledOnTouchOutside(false);
        activity.loadingDialog.getWindow().setDimAmount(0f);
    }

    public static void startActivity(Context context) {
        // When any of the three conditions holds, the other prime screen is opened instead and a
        // failed launch is only printed to the log; otherwise this activity is started with no try
        // block around it.
        if (Utilities.IS_OS14_LAUNCHER
                || TextUtils.equals("com.model.s10.launcher", "com.welrovan.os.launcher")
                || TextUtils.equals("com.model.s10.launcher", "com.one.s20.launcher")) {
            Intent intent = new Intent(context, PrimeSubsectionActivity.class);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        context.startActivity(new Intent(context, ABCPrimeFeaturesPrefActivity.class));
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog is showing, the first back press only closes the dialog and
        // keeps the user on this screen; a later press leaves normally.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String launcherModel = SettingData.getLauncherModel(this);

        // The model value "launcher_model_ios" picks the alternate preference XML; every other
        // value uses the default one.
        switch (launcherModel) {

            case "launcher_model_ios":
                addPreferencesFromResource(R.xml.launcher_setting_prime_features_i);
                break;

            default:
                addPreferencesFromResource(R.xml.launcher_setting_prime_features);
                break;

        }

        // Header and footer views are inflated here, before the early finish check below, because
        // the buy button and its ripple are looked up inside the footer. Horizontal padding is set
        // to zero on the list and its parent so both can span the full width.
        ListView listView = getListView();
        if (listView != null) {
            listView.setFooterDividersEnabled(false);
            listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());
            footView = View.inflate(this, R.layout.prime_features_foot, null);
            headView = View.inflate(this, R.layout.prime_features_head, null);
            prime_features_button = footView.findViewById(R.id.prime_features_buy);
            rippleView = footView.findViewById(R.id.prime_features_buy_ripple);
            listView.addFooterView(footView);
            listView.addHeaderView(headView);
            View parentView = (View) listView.getParent();
            if (parentView != null) {
                parentView.setPadding(0, parentView.getPaddingTop(), 0, parentView.getPaddingBottom());
            }
            listView.setDivider(null);
        }
        // Finishing here returns before the listeners, the receiver and mBillingManager are set
        // up, which is why onDestroy checks both fields for null.
        if (LauncherAppState.getInstance(this).getDynamicGrid() == null) {
            finish();
            return;
        }

        if (headView != null) {
            // A horizontal LinearLayoutManager combined with a PagerSnapHelper makes the carousel
            // settle on one whole page after each swipe instead of stopping between icons.
            headerRv = headView.findViewById(R.id.prime_head_rv);
            adapter = new ViewPagerAdapter(this, headerRv, primeIcons);
            headerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            headerRv.setAdapter(adapter);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(headerRv);
            headerRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        // Each of the seven feature rows follows the same pattern: if the key exists in the loaded
        // XML, a click opens a dialog with that feature's title and description. The positive
        // button has a null listener, so it only closes the dialog.
        Preference pref = findPreference("pref_prime_features_desktop");
        if (pref != null) {
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    // Returning false while finishing avoids showing a dialog over a window that
                    // is going away; true marks the click as handled.
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this,
                            DEFAULT_STATE)
                            .setMessage(R.string.prime_features_desktop_des).setTitle(R.string.pref_prime_features_desktop_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }
        Preference pref2 = findPreference("pref_prime_features_lock");
        if (pref2 != null) {
            pref2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this,
                            DEFAULT_STATE)
                            .setMessage(R.string.prime_features_lock_des).setTitle(R.string.pref_prime_features_lock_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }
        Preference pref3 = findPreference("pref_prime_features_drawer");
        if (pref3 != null) {
            pref3.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this,
                            DEFAULT_STATE)
                            .setMessage(R.string.prime_features_drawer_des).setTitle(R.string.pref_prime_features_drawer_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }
        Preference pref4 = findPreference("pref_prime_features_theme");
        if (pref4 != null) {
            pref4.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this,
                            DEFAULT_STATE)
                            .setMessage(R.string.prime_features_theme_des).setTitle(R.string.pref_prime_features_theme_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }
        Preference pref5 = findPreference("pref_prime_features_gesture");
        if (pref5 != null) {
            pref5.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this, DEFAULT_STATE)
                            .setMessage(R.string.prime_features_gesture_des).setTitle(R.string.pref_prime_features_gesture_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }

        Preference pref6 = findPreference("pref_prime_features_dock");
        if (pref6 != null) {
            pref6.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this,
                            DEFAULT_STATE)
                            .setMessage(R.string.prime_features_dock_des).setTitle(R.string.pref_prime_dock_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }

        Preference pref7 = findPreference("pref_prime_features_folder");
        if (pref7 != null) {
            pref7.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                        return false;
                    }
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(ABCPrimeFeaturesPrefActivity.this,
                            DEFAULT_STATE)
                            .setMessage(R.string.prime_features_folder_des).setTitle(R.string.pref_prime_folder_title).setPositiveButton(R.string.x_default_app_dialog_hiai_positive, (DialogInterface.OnClickListener) null).show();
                    return true;
                }
            });
        }

        // The receiver listens for an action built by appending a fixed string to this class's
        // name. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. A failed
        // registration is ignored and the screen keeps working without it.
        mBroadcastReceiver = new PrimeSubsectionActivity$2(this, 1);
        try {
            ContextCompat.registerReceiver(this, mBroadcastReceiver,
                    new IntentFilter(ABCPrimeFeaturesPrefActivity.class.getName().concat("com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT")),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
        }

        // Starts the purchase once the buy button's ripple animation has finished
        rippleView.rippleCompleteListener = view -> {
            // mBillingManager is assigned further down in onCreate. This works because the
            // listener only runs after a tap, by which time onCreate has finished. The purchase is
            // started first, and the loading dialog is shown only if the activity is not already
            // finishing.
            ABCPrimeFeaturesPrefActivity.this.mBillingManager.startPurchase(ABCPrimeFeaturesPrefActivity.this);
            if (ABCPrimeFeaturesPrefActivity.this.isFinishing()) {
                return;
            }
            ABCPrimeFeaturesPrefActivity.showLoadingDialog(ABCPrimeFeaturesPrefActivity.this);
        };

        prime_features_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBillingManager = new BillingManager(this, this);

        try {

            View decorView = getWindow().getDecorView();
            // The mask is applied before the bitwise OR because AND binds tighter, so uiOptions is
            // the current visibility with the three layout flags and FULLSCREEN set. For example,
            // a current value of 0 gives exactly those four flags; it differs from the current
            // value, so the else branch applies them.
            int uiOptions = getWindow().getDecorView().getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            // If the window already has those four flags, IMMERSIVE_STICKY is added so that bars
            // revealed by a swipe hide again on their own.
            if (getWindow().getDecorView().getSystemUiVisibility() == uiOptions) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(uiOptions);
            }
            // On Android P and later the window is set to lay out into the display cutout area.
            // The header is padded by the status bar height so the carousel starts below the
            // status bar instead of under it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                if (headView != null) {
                    headView.setPadding(0, Utilities.getStatusBarHezight(this), 0, 0);
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        ActionBar actionbar = getActionBar();
        if (actionbar != null) {
            // The action bar and the status bar use the same opaque colour, so the top of the
            // screen reads as one band.
            actionbar.setBackgroundDrawable(new ColorDrawable(0xff42a5f5));
        }
        if (Utilities.ATLEAST_LOLLIPOP) {
            final Window window = getWindow();
            final Context context = window.getContext();
            try {
                // The translucent flags are cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added,
                // because setStatusBarColor has no effect otherwise. The navigation bar is
                // recoloured only when night mode is enabled.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0xff42a5f5);
                if (SettingData.getNightModeEnable(context)) {
                    window.setNavigationBarColor(0xff42a5f5);
                }
            } catch (Exception | NoSuchMethodError e) {
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields stay null when onCreate finished early, hence the checks before release.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchaseList) {
        // The flag starts false, so a null or empty list, or a list with only the one-time
        // product, stores "not subscribed".
        boolean isSubscribed = false;
        if (purchaseList != null) {
            for (int i = 0; i < purchaseList.size(); i++) {
                Purchase p = (Purchase) purchaseList.get(i);
                // Each purchase is matched on whether its a() value contains a product id string.
                // A one-time match is recorded separately and does not set isSubscribed. For
                // example, a list holding a one-time purchase and a yearly one marks the one-time
                // purchase and stores subscribed as true.
                if (p.a().contains("s_launcher_pro_onetime_buy")) {
                    CollectionUtils.markOneTimePurchased(getApplicationContext());
                } else if (p.a().contains("one_s10_launcher_pro_year")) {
                    isSubscribed = true;
                }
            }
        }
        CollectionUtils.setSubscribed(this, isSubscribed);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow closes this screen instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
