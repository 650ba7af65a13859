/*
 * Shows the prime offer screen and keeps the stored purchase flags in step with what Play Billing
 * reports. start opens it, onCreate builds the buttons and a BillingManager that reports back
 * through the BillingCallback methods, and onPurchasesUpdated turns the purchases into stored
 * flags.
 */
package com.model.s.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.util.ArrayList;

import app.billing.BillingCallback;
import app.billing.BillingManager;
import util.CollectionUtils;

/**
 * The prime offer of this launcher: what prime opens and a button that buys the one-time purchase
 * through Play Billing. A prime user is told so instead.
 */
public class PrimeActivityShow extends AppCompatActivity implements BillingCallback {
    /**
     * Made in onCreate with this activity as its callback, and released in onDestroy.
     */
    public BillingManager mBillingManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, PrimeActivityShow.class);
        // Starting an activity from a context that is not an Activity needs a new task, so the
        // flag is added only in that case.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_activity_show);
        TextView buy = findViewById(R.id.prime_show_buy);
        if (UIUtil.isPrimeUser(this)) buy.setText(R.string.prime_user);
        buy.setOnClickListener(new Hotseat$3(this, 9));
        findViewById(R.id.prime_show_close).setOnClickListener(new Hotseat$2(this, 10));
        mBillingManager = new BillingManager(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBillingManager != null) mBillingManager.destroy();
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    /** The one-time purchase makes the user prime; the yearly one counts while it runs. */
    @Override
    public void onPurchasesUpdated(ArrayList purchases) {
        // Starts false, so an update that holds no yearly product stores the subscription as off.
        boolean subscribed = false;
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.a().contains(BillingManager.ONE_TIME_SKU)) {
                CollectionUtils.markOneTimePurchased(getApplicationContext());
            } else if (purchase.a().contains("one_s10_launcher_pro_year")) {
                subscribed = true;
            }
        }
        CollectionUtils.setSubscribed(this, subscribed);
        // Purchases reach this callback after onCreate has run, so the prime check is repeated
        // here to update the button text.
        if (UIUtil.isPrimeUser(this)) ((TextView) findViewById(R.id.prime_show_buy)).setText(R.string.prime_user);
    }
}
