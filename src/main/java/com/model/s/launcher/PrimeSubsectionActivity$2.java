/*
 * Shows the outcome of a purchase broadcast. The activity is picked by the mode given at
 * construction. In mode 0 the owner is cast to PrimeSubsectionActivity: a non-empty "key" extra
 * produces a failure dialog whose positive button retries with that token, and an empty one
 * produces the generic purchase error dialog. Any other mode casts the owner to
 * ABCPrimeFeaturesPrefActivity, passes it to CollectionUtils.handlePurchases and closes its
 * loading dialog. In both branches a null intent or a null billing manager makes the broadcast a
 * no-op.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.model.s10.launcher.R;

import app.ralrorel.Analytics;
import app.billing.BillingManager;
import common.CollectionUtils;
import ads.parsing.DialogClickListener2;

//支付失败启动弹窗
final class PrimeSubsectionActivity$2 extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive: 0 takes the failure-dialog path, and every other value takes
     * the purchase-handling path.
     */
    public final int mode;
	/**
	 * Cast at receive time to the activity type that the mode expects, so a mismatched pair throws
	 * ClassCastException in onReceive.
	 */
	final Activity owner;

	public PrimeSubsectionActivity$2(Activity activity, int mode) {
		super();
		this.mode = mode;
		this.owner = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (this.mode) {
			case 0: {
				if (intent != null) {
					PrimeSubsectionActivity activity = (PrimeSubsectionActivity) this.owner;
					BillingManager bm = activity.mBillingManager;
					if (bm != null) {
						// The extra is read as a purchase token; null and "" both fall to the
						// generic error dialog instead of offering a retry.
						String purchaseTokenFail = intent.getStringExtra("key");
						if (!TextUtils.isEmpty(purchaseTokenFail)) {
							//消费失败启动弹窗 提示
							BillingManager mBillingManager = bm;
							Activity activityContext = activity;
							MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
								activityContext, R.style.LibTheme_MD_Dialog);
							builder.setTitle(R.string.prime_fail).setMessage(R.string.prime_fail_msg).
								setNegativeButton(R.string.cancel, new DismissPreferenceDialogListener(6)).
								setPositiveButton(R.string.lockpattern_retry_button_text, new DialogClickListener2(3, mBillingManager, purchaseTokenFail));
							Drawable background = builder.getBackground();
							if (background instanceof MaterialShapeDrawable) {
								((MaterialShapeDrawable) background).setCornerSize((int)(8 * Resources.getSystem().getDisplayMetrics().density));
							}
							builder.show();

							// The loading dialog is closed only on this branch, after the retry
							// dialog is already showing.
							PrimeSubsectionActivity.dismissLoadingDialog(activity);
						} else {
							Analytics.createPurchaseErrorDialog(activity).show();
						}
					}
				}
			}
			break;
			default: {
				if (intent != null) {
					ABCPrimeFeaturesPrefActivity activity = (ABCPrimeFeaturesPrefActivity) this.owner;
					BillingManager bm = activity.mBillingManager;
					if (bm != null) {
						CollectionUtils.handlePurchases(activity, bm);
						ABCPrimeFeaturesPrefActivity.dismissLoadingDialog((ABCPrimeFeaturesPrefActivity) this.owner);
					}
				}
			}
			break;
		}
	}
}
