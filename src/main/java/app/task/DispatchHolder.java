package app.task;

import android.content.Intent;

import com.android.billingclient.api.g;
import com.android.billingclient.api.l_2;

import java.util.ArrayList;

import app.billing.BillingManager;
import app.billing.PurchaseTask;

/**
 * A callback that several tasks share, picked by kind. Kind 13: the product details reply of a
 * purchase started before any product was cached (target the PurchaseTask, extra its flow
 * builder). The details are cached and the purchase runs again from the cache; an empty or failed
 * reply broadcasts the purchase failure for the sku.
 */
public final class DispatchHolder implements l_2 {
    public final Object target;
    public final int kind;
    public final Object extra;
    public final boolean flag;

    public DispatchHolder(Object target, int kind, Object extra, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void onProductDetailsResponse(g billingResult, ArrayList details) {
        PurchaseTask task = (PurchaseTask) target;
        BillingManager billing = task.billing;
        if (billingResult.a == 0 && details != null && !details.isEmpty()) {
            synchronized (billing.inAppProductDetails) {
                billing.inAppProductDetails.clear();
                billing.inAppProductDetails.addAll(details);
            }
            task.run();
            return;
        }
        BillingManager.handleQueryFailure(billing, billingResult);
        Intent intent = new Intent(billing.context.getClass().getName()
                .concat("com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT")).setPackage("com.model.s10.launcher");
        intent.putExtra("key", task.sku);
        billing.context.sendBroadcast(intent);
    }
}
