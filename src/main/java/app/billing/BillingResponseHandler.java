/*
 * Receives billing query results for the task held in callback and routes them by response type
 * and mode. Product-detail replies always treat callback as a QueryPurchasesTask and refill the
 * subscription product cache. SKU replies in mode 1 treat it as a QueryInAppTask and refill the
 * in-app SKU cache. Any other mode treats it as a PurchaseTask and tries to start the purchase for
 * its sku. The callback's class must match the call it will receive, or the cast throws
 * ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import collections.CollectionUtils;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e;
import com.android.billingclient.api.g;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;

import java.util.ArrayList;

import app.util3.LauncherUtils;
import app.task.TaskHandler;

public final class BillingResponseHandler implements l_2, s {
  public final int mode;
  public final Runnable callback;

  public BillingResponseHandler(Runnable callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override
  public void onProductDetailsResponse(g billingResult, ArrayList details) {
    int responseCode = billingResult.a;
    QueryPurchasesTask task = (QueryPurchasesTask) this.callback;
    // Clearing and refilling inside one lock on the list keeps other code synchronizing on it from
    // seeing a half-filled cache.
    synchronized (task.billing.subsProductDetails) {
      task.billing.subsProductDetails.clear();
      task.billing.subsProductDetails.addAll(details);
    }
    task.activity.onProductDetailsResponse(billingResult, details);
  }

  @Override
  public void onSkuDetailsResponse(g billingResult, ArrayList list) {
    switch (this.mode) {
      case 1: {
        int i = billingResult.a;
        QueryInAppTask inAppTask = (QueryInAppTask) this.callback;
        // The activity is notified before the cache is refilled, the reverse of the
        // product-details path above.
        inAppTask.activity.onSkuDetailsResponse(billingResult, list);

        // Only a non-empty list replaces the cache, so an empty reply keeps the earlier entries.
        if (CollectionUtils.isNotEmpty(list)) {
          inAppTask.getClass();
          if (TextUtils.equals("inapp", "inapp")) {
            QueryInAppTask inApp = (QueryInAppTask) this.callback;
            synchronized (inApp.billing.inAppSkuDetails) {
              inApp.billing.inAppSkuDetails.clear();
              inApp.billing.inAppSkuDetails.addAll(list);
            }
          } else {
            QueryInAppTask subs = (QueryInAppTask) this.callback;
            subs.getClass();
            if (TextUtils.equals("inapp", "subs")) {
              QueryInAppTask task = (QueryInAppTask) this.callback;
              synchronized (task.billing.subsSkuDetails) {
                task.billing.subsSkuDetails.clear();
                task.billing.subsSkuDetails.addAll(list);
              }
            }
          }
        }
        break;
      }
      default: {
        int returnCode = billingResult.a;
        PurchaseTask task = (PurchaseTask) this.callback;
        boolean failure = true;
        // A launch is tried only for response code 0 with at least one entry, and only the first
        // entry is compared with the task's sku.
        if (returnCode == 0 && list != null && list.size() > 0) {
          r detail = (r) list.get(0);
          if (TextUtils.equals(task.sku, detail.a())) {
            boolean flag = false;

            TaskHandler builder = new TaskHandler(1, flag);
            d_2 prorationParams = new d_2();
            prorationParams.a = true;
            builder.extra = prorationParams;

            ArrayList input1 = new ArrayList();
            input1.add(detail);
            builder.helper = input1;
            e flowParams = builder.buildBillingFlowParams();

            BillingManager manager = task.billing;
            g launchResult = manager.client.c(manager.context, flowParams);

            Context context = manager.context;
            String logEventName = "click_pay_show_gpui_success";
            LauncherUtils.logEvent(context, logEventName);

            // A zero in field a of the returned result is the only outcome that clears the failure
            // flag.
            if (launchResult.a == 0) {
              failure = false;
            }

            BillingManager.handleLaunchResult(manager, launchResult);
          }
        } else {
          BillingManager manager = task.billing;
          BillingManager.handleQueryFailure(manager, billingResult);
        }

        if (failure) {
          BillingManager bl = task.billing;
          Context ctx = bl.context;
          Class clz = ctx.getClass();
          String cn = clz.getName();
          // The action is the context's class name with a fixed suffix appended, so receivers must
          // build the same string; the sku travels under "key".
          String intentAction = cn.concat("com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT");
          Intent intent = (new Intent(intentAction)).setPackage("com.model.s10.launcher");
          intent.putExtra("key", task.sku);
          task.billing.context.sendBroadcast(intent);
        }
        break;
      }
    }
  }
}
