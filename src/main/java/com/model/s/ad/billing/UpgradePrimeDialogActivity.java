package com.model.s.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import app.billing.BillingCallback;
import app.billing.BillingManager;

/**
 * The dialog-styled offer to upgrade to prime, with a "don't show again" box (noShowCheckBox).
 * Its buttons are handled by the click dispatcher: close (kinds 19) and buy (24), each saving the
 * box's choice first. The buy button starts the one-time purchase through billingManager; when the
 * store reports it bought, the user is prime and the dialog closes.
 */
public class UpgradePrimeDialogActivity extends Activity implements BillingCallback {
    public CheckBox noShowCheckBox;
    public BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        noShowCheckBox = new CheckBox(this);
        root.addView(noShowCheckBox);
        setContentView(root);
        billingManager = new BillingManager(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingManager != null) billingManager.destroy();
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        for (Object item : purchases) {
            if (((Purchase) item).a().contains(BillingManager.ONE_TIME_SKU)) {
                util.CollectionUtils.markOneTimePurchased(getApplicationContext());
                finish();
                return;
            }
        }
    }
}
