/*
 * Starts the purchase flow for one sku, choosing where its details come from by the code that
 * client.a("fff") returns. On code 0 it uses the cached product details, or, when both product
 * caches are empty, sends a product-details query and stops. Otherwise it uses the cached SKU
 * details, or sends an "inapp" SKU query whose mode-2 BillingResponseHandler launches from the
 * reply. Each launch is followed by the same logged event, BillingManager.handleLaunchResult and,
 * unless the result's code is 0, a failure broadcast carrying the sku.
 */
package app.billing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import builders.ParamsBuilder;
import collections.CollectionUtils;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e;
import com.android.billingclient.api.g;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.r;

import java.util.ArrayList;

import app.util3.LauncherUtils;
import app.task.DispatchHolder;
import app.task.TaskHandler;

public final class PurchaseTask implements Runnable {
  public final BillingManager billing;
  public final String sku;

  public PurchaseTask(BillingManager billing, String sku) {
    this.billing = billing;
    this.sku = sku;
  }

  @Override
  public final void run() {
    // One builder, with its extra set once here, is shared by every path and filled in later with
    // either payload or helper.
    TaskHandler builder = new TaskHandler(1, false);
    d_2 prorationParams = new d_2();
    prorationParams.a = true;
    builder.extra = prorationParams;

    g responseCode = billing.client.a("fff");
    int i = responseCode.a;
    boolean active = i == 0;
    if (active) {
      // A query is sent only when both product caches are empty; if either holds entries, no query
      // is made even if the sku is missing from them.
      if (billing.inAppProductDetails.isEmpty() && billing.subsProductDetails.isEmpty()) {
        ArrayList products = new ArrayList();
        ParamsBuilder productBuilder = new ParamsBuilder(3, false);
        productBuilder.secondary = TextUtils.equals("inapp", "inapp") ? "inapp" : "subs";
        productBuilder.primary = this.sku;
        // The query holds a single product: this sku as primary, with its type as secondary.
        products.add(productBuilder.buildProduct());
        o_2 params = new o_2();
        params.a(products);
        o_2 query = new o_2(params);
        // The reply goes to a DispatchHolder holding this task, 13 and the prepared builder; this
        // run ends here without launching or broadcasting.
        billing.client.d(query, new DispatchHolder(this, 13, builder, false));
      } else {
        boolean inApp = TextUtils.equals("inapp", "inapp");
        g launchResult = null;
        e flowParams = null;
        if (inApp) {
          // Linear scan in which the first entry with a matching id wins; later duplicates are
          // ignored.
          for (int count = 0; count < billing.inAppProductDetails.size(); ++count) {
            k_2 productDetail = (k_2) billing.inAppProductDetails.get(count);
            String id = productDetail.c;
            if (TextUtils.equals(this.sku, id)) {
              ArrayList params = new ArrayList();
              ParamsBuilder productParams = new ParamsBuilder(2, false);
              productParams.setProductDetails(productDetail);
              productDetail.toString();
              params.add(productParams.buildProductParams());
              // The one-element parameter list is copied into the builder before the flow
              // parameters are built from it.
              builder.payload = new ArrayList(params);
              flowParams = builder.buildBillingFlowParams();
              break;
            }
          }
        } else {
          for (int count = 0; count < billing.subsProductDetails.size(); ++count) {
            k_2 productDetails = (k_2) billing.subsProductDetails.get(count);
            String id = productDetails.c;
            if (TextUtils.equals(this.sku, id)) {
              ArrayList offerTokens = new ArrayList();
              ParamsBuilder product = new ParamsBuilder(2, false);
              product.setProductDetails(productDetails);
              if (CollectionUtils.isNotEmpty(productDetails.h)) {
                String offerToken = ((j_2) productDetails.h.get(0)).a;
                if (TextUtils.isEmpty(offerToken)) {
                  throw new IllegalArgumentException("offerToken can not be empty");
                }
                product.secondary = offerToken;
              }
              productDetails.toString();
              offerTokens.add(product.buildProductParams());
              builder.payload = new ArrayList(offerTokens);
              flowParams = builder.buildBillingFlowParams();
              break;
            }
          }
        }

        // With no matching cached entry, flowParams stays null, nothing is launched and
        // launchResult stays null.
        if (flowParams != null) {
          BillingManager plan = this.billing;
          launchResult = plan.client.c(plan.context, flowParams);
        }
        // The event is logged even when no flow was started, and handleLaunchResult then receives
        // null.
        LauncherUtils.logEvent(this.billing.context, "click_pay_show_gpui_success");
        BillingManager.handleLaunchResult(this.billing, launchResult);
        // A null result counts as failure, so an unmatched sku still produces the failure
        // broadcast.
        if (launchResult == null || launchResult.a != 0) {
          BillingManager bl = this.billing;
          Context ctx_1 = bl.context;
          Class clz = ctx_1.getClass();
          String cn = clz.getName();
          String intentAction = cn.concat("com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT");
          Intent intent = (new Intent(intentAction)).setPackage("com.model.s10.launcher");
          intent.putExtra("key", this.sku);
          this.billing.context.sendBroadcast(intent);
        }
      }
    } else {
      boolean found = false;
      // The subscription SKU cache is preferred. The in-app cache is searched only when the
      // subscription cache is empty, so a non-empty subscription cache without the sku does not
      // fall through to it.
      if (this.billing.subsSkuDetails.size() > 0) {
        ArrayList lock = this.billing.subsSkuDetails;
        synchronized (lock) {
          for (int count = 0; count < this.billing.subsSkuDetails.size(); ++count) {
            if (TextUtils.equals(this.sku, ((r) this.billing.subsSkuDetails.get(count)).a())) {
              r detail = (r) this.billing.subsSkuDetails.get(count);
              ArrayList details = new ArrayList();
              details.add(detail);
              // The matching detail goes to the builder as a one-element helper list, the same
              // shape the handler's launch path uses.
              builder.helper = details;
              found = true;
              break;
            }
          }
        }
      } else if (this.billing.inAppSkuDetails.size() > 0) {
        ArrayList lock = this.billing.inAppSkuDetails;
        synchronized (lock) {
          for (int count = 0; count < this.billing.inAppSkuDetails.size(); ++count) {
            if (TextUtils.equals(this.sku, ((r) this.billing.inAppSkuDetails.get(count)).a())) {
              r detail = (r) this.billing.inAppSkuDetails.get(count);
              ArrayList details = new ArrayList();
              details.add(detail);
              builder.helper = details;
              found = true;
              break;
            }
          }
        }
      }

      if (found) {
        BillingManager manager = this.billing;
        g launchResult = manager.client.c(manager.context, builder.buildBillingFlowParams());
        LauncherUtils.logEvent(this.billing.context, "click_pay_show_gpui_success");
        int launchCode = launchResult.a;
        BillingManager.handleLaunchResult(this.billing, launchResult);
        if (launchResult.a != 0) {
          BillingManager bl = this.billing;
          Context ctx_1 = bl.context;
          Class clz = ctx_1.getClass();
          String cn = clz.getName();
          String intentAction = cn.concat("com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT");
          Intent intent = (new Intent(intentAction)).setPackage("com.model.s10.launcher");
          intent.putExtra("key", this.sku);
          this.billing.context.sendBroadcast(intent);
        }
      } else {
        // No cached SKU detail matched, so an "inapp" query for just this sku is sent; mode 2
        // makes the handler compare the first reply entry with the sku and launch from it.
        ArrayList skuList = new ArrayList();
        skuList.add(this.sku);
        ArrayList skus = new ArrayList(skuList);

        b_2 client = this.billing.client;

        ParamsBuilder building = new ParamsBuilder(4, false);
        building.primary = "inapp";
        building.secondary = skus;

        BillingResponseHandler handler = new BillingResponseHandler(this, 2);
        client.f(building, handler);
      }
    }
  }
}
