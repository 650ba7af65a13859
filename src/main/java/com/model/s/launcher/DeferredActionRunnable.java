/*
 * Runs one of three deferred actions chosen by kind, casting target and extra to the types that
 * action needs. Kind 0 starts the one-time pro purchase from the prime features screen, kind 1
 * refreshes icons through IconCache, and every other kind hands a ComponentName to
 * Launcher.processComponent. A kind paired with arguments of the wrong types fails with
 * ClassCastException when run.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.welrovan.theme.store.RippleView;
import app.ralrorel.Analytics;
import app.util3.LauncherUtils;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

public final class DeferredActionRunnable implements Runnable {
	public final Object target;
	public final Object extra;
	public final int kind;
	public DeferredActionRunnable(int kind, Object target, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void run() {
		switch(kind) {
			case 0: {
				// In kind 0, target is a Workspace$25$8 whose this$1 is the activity, and extra is
				// the RippleView used to post the timeout.
				Workspace$25$8 target = (Workspace$25$8) this.target;
				ABCPrimeFeaturesPrefActivity activity =
						(ABCPrimeFeaturesPrefActivity) target.this$1;
				boolean hasGooglePlay = false;
				try {
					PackageManager pm = activity.getPackageManager();
					// The store counts as present only when its package has a launch intent.
					if (pm != null && null != pm.getLaunchIntentForPackage("com.android.vending")) {
						hasGooglePlay = true;
					}
				} catch (Exception ignored) {
					// Treated as no Google Play.
				}
				if (hasGooglePlay) {
					// Without a billing manager the click does nothing.
					if (activity.mBillingManager != null) {
						boolean isPrime = UIUtil.isPrimeUser(activity);
						if (isPrime) {
							Toast.makeText(activity, R.string.prime_user, Toast.LENGTH_SHORT).show();
						} else {
							ABCPrimeFeaturesPrefActivity.showLoadingDialog(activity);
							// Posted on the view to run 10 seconds later, while the purchase flow
							// starts.
							Cling$1 callback = new Cling$1(target, 1);
							((RippleView) extra).postDelayed(callback, 10000L);
							activity.mBillingManager.startPurchase("s_launcher_pro_onetime_buy");
						}
					}
				} else {
					Analytics.createNoPlayStoreDialog(activity).show();
					LauncherUtils.logEvent(activity, "click_pay_no_gp");
				}
				break;
			}
			case 1:
                           IconCache.refreshIcons((Context)extra, (IconCache) target);
                           break;
			default:
                           Launcher.processComponent((Launcher) target, (ComponentName) extra);
                           break;
		}
	}

}
