/*
 * Purchase screen for four in-app products, tied to a BillingManager for the activity's lifetime.
 * onCreate fills the buttons from cached prices and entitlement preferences, registers the failure
 * receiver and creates the manager. Billing setup then queries purchases or product details, and
 * the responses refresh labels on the UI thread and cache the prices. onPurchasesUpdated records
 * entitlements in preferences. A click starts a purchase flow and shows a loading dialog held in
 * loadingDialog. dismissLoadingDialog closes that dialog and is shared by the back press and the
 * receiver.
 */
package com.model.s.launcher;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.g;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.databinding.ActivityPrimeSubSectionBinding;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import app.ralrorel.Analytics;
import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.billing.QueryInAppTask;
import app.billing.QueryPurchasesTask;
import common.CollectionUtils;
import display.AppUtils;
import app.util3.LauncherUtils;

public class PrimeSubsectionActivity extends AppCompatActivity
	implements BillingCallback, View.OnClickListener,
	s, l_2 {

	public static final int DEFAULT_INDEX = 0;

	ActivityPrimeSubSectionBinding activityPrimeSubSectionBinding;
	public BillingManager mBillingManager;

	/**
	 * Registered in onCreate and unregistered in onDestroy; a failed unregister is caught and
	 * ignored.
	 */
	private BroadcastReceiver mBroadcastReceiver;

	/**
	 * Set by onClick and cleared only by dismissLoadingDialog, so a non-null value means a dialog
	 * was shown and not yet closed here.
	 */
	private AlertDialog loadingDialog;

	@Override
	public void onBackPressed() {
		// A back press first closes a visible loading dialog; the activity closes only when there
		// was none to dismiss.
		if (!dismissLoadingDialog(PrimeSubsectionActivity.this)) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These three variants hand off to PrimeActivityShow and finish before any binding,
		// receiver or billing manager is created, so those fields stay null.
		if (Utilities.IS_X_LAUNCHER ||
			Utilities.IS_CREATIVE_LAUNCHER ||
			Utilities.IS_S10_LAUNCHER) {
			PrimeActivityShow.start(this);
			finish();
			return;
		}

		AppUtils.setupStatusBar(this.getWindow());
		AppUtils.setupNavigationBar(this.getWindow());
		activityPrimeSubSectionBinding = DataBindingUtil.setContentView(this, R.layout.activity_prime_sub_section);
		ViewCompat.setOnApplyWindowInsetsListener(activityPrimeSubSectionBinding.getRoot(), new Launcher$23(2));
		activityPrimeSubSectionBinding.primeSubAll.primeSubAll.setOnClickListener(this);
		activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setOnClickListener(this);
		activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setOnClickListener(this);
		activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setOnClickListener(this);
		// Cached prices from earlier queries show at once, before billing answers; an empty value
		// leaves the layout's default text.
		String primeSubAllPrice = CollectionUtils.getSavedPrice(this, "s_launcher_pro_onetime_buy");
		if (!TextUtils.isEmpty(primeSubAllPrice)) {
			activityPrimeSubSectionBinding.primeSubAll.primeSubAll.setText(primeSubAllPrice + "  " + "VIP forever");
		}

		String removeAdPrice = CollectionUtils.getSavedPrice(this, "os14_prime_remove_ad");
		if (!TextUtils.isEmpty(removeAdPrice)) {
			activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setText(removeAdPrice + "  " + "Remove AD forever");
		}
		String unlockThemePrice = CollectionUtils.getSavedPrice(this, "os14_prime_theme_wp");
		if (!TextUtils.isEmpty(unlockThemePrice)) {
			activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setText(unlockThemePrice + "  " + "Themes &amp; Live WP");
		}
		String unlockFeaturePrice = CollectionUtils.getSavedPrice(this, "os14_prime_settings");
		if (!TextUtils.isEmpty(unlockFeaturePrice)) {
			activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setText(unlockFeaturePrice + "  " + "Unlock pro settings");
		}

		// Entitlements override the price labels. The prime flag covers all four buttons, and each
		// preference flag after it covers one button.
		if (UIUtil.isPrimeUser(this)) {
			activityPrimeSubSectionBinding.primeSubAll.primeSubAll.setText(R.string.prime_user);
			activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setText(R.string.prime_user);
			activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setText(R.string.prime_user);
			activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setText(R.string.prime_user);
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (prefs.getBoolean("is_remove_ad", false)) {
			activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setText(R.string.prime_user);
		}
		if (prefs.getBoolean("is_unlock_feature", false)) {
			activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setText(R.string.prime_user);
		}
		if (prefs.getBoolean("is_unlock_theme", false)) {
			activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setText(R.string.prime_user);
		}
		activityPrimeSubSectionBinding.close.setOnClickListener(new ViewActionListener(this, 1));

		// Mode 0 selects the failure-dialog branch of the receiver.
		mBroadcastReceiver = new PrimeSubsectionActivity$2(this, 0);
		try {
			// The action is prefixed with this class name, and RECEIVER_NOT_EXPORTED keeps other
			// apps from delivering to it. A registration failure is swallowed, and the screen then
			// works without the failure dialog.
			ContextCompat.registerReceiver(this, mBroadcastReceiver, new IntentFilter(PrimeSubsectionActivity.class.getName() + "com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT"), ContextCompat.RECEIVER_NOT_EXPORTED);
		} catch (Exception ignored) {

		}
		// Created last, with this activity as both context and BillingCallback.
		mBillingManager = new BillingManager(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Null when onCreate returned early through the redirect branch.
		if (mBillingManager != null) {
			mBillingManager.destroy();
		}
		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onPurchasesUpdated(ArrayList purchases) {
	    // Each purchase id is matched by substring, and only the first matching branch applies.
	    // The four one-time products set their own flags. Only the yearly subscription sets
	    // isNewPurchase. For example, [onetime_buy, pro_year] makes the user prime and passes
	    // true.
	    boolean isNewPurchase = false;
		if (purchases != null) {
			for (int i = 0; i < purchases.size(); i++) {
				m purchase = (m) purchases.get(i);
				if (purchase.a().contains("s_launcher_pro_onetime_buy")) {
					CollectionUtils.setPrimeUser(getApplicationContext());
				} else if (purchase.a().contains("os14_prime_settings")) {
					// commit() writes synchronously, so the flag is stored before the loop
					// continues.
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
						.edit().putBoolean("is_unlock_feature", true).commit();
				} else if (purchase.a().contains("os14_prime_theme_wp")) {
					CollectionUtils.setThemeUnlocked(getApplicationContext());
				} else if (purchase.a().contains("os14_prime_remove_ad")) {
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
						.edit().putBoolean("is_remove_ad", true).commit();
				}else if(purchase.a().contains("one_s10_launcher_pro_year")) {
					isNewPurchase = true;
				}
			}
		}
		// Runs even for a null list, and any list without the yearly id passes false.
		CollectionUtils.setSubscribed(this, isNewPurchase);
	}

	@Override
	public void onClick(View v) {
		// A prime user owns every product, so no purchase flow starts.
		if (UIUtil.isPrimeUser(this)) {
			Toast.makeText(this, R.string.prime_user, Toast.LENGTH_SHORT).show();
			return;
		}
		boolean hasPlayStore = false;
		try {
			PackageManager packageManager = getPackageManager();
			// Play Store presence is judged by a launch intent for its package; a null
			// PackageManager or any exception counts as absent.
			hasPlayStore = packageManager != null && packageManager.getLaunchIntentForPackage("com.android.vending") != null;
		} catch (Exception ignored) {
		}
		if (!hasPlayStore) {
			Analytics.createPurchaseErrorDialog(this).show();
			LauncherUtils.logEvent(this, "click_pay_no_gp");
			return;
		}
		// This default remains when the clicked view matches none of the four buttons, so such a
		// click buys the all-in-one product.
		String sku = "s_launcher_pro_onetime_buy";
		if (v == activityPrimeSubSectionBinding.primeSubAll.primeSubAll) {
			sku = "s_launcher_pro_onetime_buy";
		} else if (v == activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature) {
			if (UIUtil.isFeatureUnlock(this)) {
				Toast.makeText(this, R.string.prime_user, Toast.LENGTH_SHORT).show();
				return;
			}
			sku = "os14_prime_settings";
		} else if (v == activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme) {
			// The prime test here repeats the one at the top of the method, so in practice only
			// the theme flag decides.
			if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_unlock_theme", false) || UIUtil.isPrimeUser(this)) {
				Toast.makeText(this, R.string.prime_user, Toast.LENGTH_SHORT).show();
				return;
			}
			sku = "os14_prime_theme_wp";
		} else if (v == activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd) {
			if (UIUtil.isPrimeAdRemove(this)) {
				Toast.makeText(this, R.string.prime_user, Toast.LENGTH_SHORT).show();
				return;
			}
			sku = "os14_prime_remove_ad";
		}
		// The flow starts before the dialog appears; the dialog covers the time until a result or
		// failure broadcast arrives.
		mBillingManager.initiatePurchaseFlow(sku);
		MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
		alertDialogBuilder.setView(R.layout.prime_loading_progress);
		// A transparent background and zero dim show only the progress layout over an undimmed
		// screen. Touches outside do not cancel it, so back press or code must close it.
		alertDialogBuilder.setBackground(new ColorDrawable(Color.TRANSPARENT));
		loadingDialog = alertDialogBuilder.show();
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.getWindow().setDimAmount(0);
		// Posts a FolderIcon$5 task on the root view to run after 10 * 1000 = 10000 ms.
		activityPrimeSubSectionBinding.getRoot().postDelayed(new FolderIcon$5(this, 15), 10 * 1000);
	}

	@Override
	public void onBillingClientSetupFinished() {
		if (mBillingManager != null) {
			// A result code of 0 selects QueryPurchasesTask; anything else selects QueryInAppTask.
			// Both query the same four in-app ids, and the first also gets an empty subscription
			// list.
			boolean featureSupported = mBillingManager.billingClient.a("fff").a == 0;
			if (featureSupported) {
				ArrayList<String> inAppSKUs = new ArrayList<>();
				inAppSKUs.add("s_launcher_pro_onetime_buy");
				inAppSKUs.add("os14_prime_settings");
				inAppSKUs.add("os14_prime_theme_wp");
				inAppSKUs.add("os14_prime_remove_ad");

				ArrayList<String> subscribeSKUs = new ArrayList<>();

				QueryPurchasesTask query = new QueryPurchasesTask(mBillingManager, inAppSKUs, this, subscribeSKUs);
				// run at once when connected, otherwise after the connection is set up
				if (mBillingManager.isServiceConnected) {
					query.run();
				} else {
					mBillingManager.startServiceConnection(query);
				}
			} else {
				ArrayList<String> inAppSKUs = new ArrayList<>();
				inAppSKUs.add("s_launcher_pro_onetime_buy");
				inAppSKUs.add("os14_prime_settings");
				inAppSKUs.add("os14_prime_theme_wp");
				inAppSKUs.add("os14_prime_remove_ad");

				QueryInAppTask query = new QueryInAppTask(mBillingManager, inAppSKUs, this);
				if (mBillingManager.isServiceConnected) {
					query.run();
				} else {
					mBillingManager.startServiceConnection(query);
				}
			}
		}
	}

	@Override
	public void onProductDetailsResponse(@NonNull g billingResult, @NonNull ArrayList<k_2> list) {
		// Only result code 0 with a non-empty list is handled. For each product, the label update
		// runs through runOnUiThread and the price is cached for the next onCreate.
		if (billingResult.a == 0 && CollectionUtils.isNotEmpty(list)) {
			for(int i =0; i< list.size();i++){
				k_2 productDetails = list.get(i);
				String productId = productDetails.c;
				String price = productDetails.a().a;

				runOnUiThread(new PrimeSubsectionActivity$5(this, productId, price));
				CollectionUtils.savePrice(this, productId, price);
			}
		}
	}

	@Override
	public void onSkuDetailsResponse(@NonNull g result, @Nullable ArrayList<r> list) {
		// Null entries are skipped. optString returns "" when the "price" field is absent, and
		// that "" is cached.
		if (result.a == 0 &&
			list != null && list.size() > 0) {
			for (int i=0; i < list.size();i++) {
				r skuDetails = list.get(i);
				if (skuDetails != null) {
					String price = skuDetails.b.optString("price");

					runOnUiThread(new PrimeSubsectionActivity$4(this, skuDetails, price));
					CollectionUtils.savePrice(this, skuDetails.a(), price);
				}
			}
		}
	}

	/**
	 * Returns true only when it dismissed a showing dialog. It returns false while finishing or
	 * with nothing showing. Nulling the field makes a second call return false.
	 */
	public static boolean dismissLoadingDialog(PrimeSubsectionActivity launcher) {
		if (launcher.isFinishing()) {
			return false;
		}
		if (launcher.loadingDialog != null && launcher.loadingDialog.isShowing()) {
			launcher.loadingDialog.dismiss();
			launcher.loadingDialog = null;
			return true;
		}
		return false;
	}
}
