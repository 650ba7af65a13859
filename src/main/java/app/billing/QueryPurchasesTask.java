/*
 * Sends up to two product-details queries, one per non-empty ID list. In-app IDs are queried
 * whenever present, and the reply goes to ProductDetailsCacheListener. Subscription IDs are
 * queried only when client.a("subscriptions") returns 0, and the reply goes to a
 * BillingResponseHandler that refills the subscription product cache. Each reply is then forwarded
 * to this task's activity.
 */
package app.billing;

import builders.ParamsBuilder;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.o_2;
import com.model.s.launcher.PrimeSubsectionActivity;

import java.util.ArrayList;

public final class QueryPurchasesTask implements Runnable {
  public final BillingManager billing;
  public final ArrayList inAppSkus;
  public final PrimeSubsectionActivity activity;
  public final ArrayList subSkus;

  public QueryPurchasesTask(BillingManager billing, ArrayList inAppSkus,
                            PrimeSubsectionActivity activity, ArrayList subSkus) {
    this.billing = billing;
    this.inAppSkus = inAppSkus;
    this.activity = activity;
    this.subSkus = subSkus;
  }

  @Override
  public final void run() {
    // An empty ID list sends no query, so the matching cache keeps whatever it held before.
    if (!this.inAppSkus.isEmpty()) {
      ArrayList details = new ArrayList();
      ArrayList ids = this.inAppSkus;

      for (int i = 0; i < ids.size(); ++i) {
        ParamsBuilder builder = new ParamsBuilder(3, false);
        builder.secondary = "inapp";
        builder.primary = (String) ids.get(i);
        details.add(builder.buildProduct());
      }

      o_2 params = new o_2();
      params.a(details);
      o_2 query = new o_2(params);

      BillingManager manager = this.billing;
      manager.client.d(query, new ProductDetailsCacheListener(this));
    }

    if (!this.subSkus.isEmpty()) {
      String flavor = "subscriptions";
      BillingManager manager = this.billing;
      g responCode = manager.client.a(flavor);
      int result = responCode.a;
      // Any nonzero code skips the subscription query without telling the activity.
      if (result == 0) {
        ArrayList details_current_plan_ = new ArrayList();

        for(int i = 0; i < this.subSkus.size(); ++i) {
          ParamsBuilder builder = new ParamsBuilder(3, false);
          builder.secondary = "subs";
          builder.primary = (String) this.subSkus.get(i);
          details_current_plan_.add(builder.buildProduct());
        }

        o_2 builder = new o_2();
        builder.a(details_current_plan_);

        BillingManager manager_1 = this.billing;
        b_2 client = manager_1.client;

        o_2 params = new o_2(builder);
        // The mode is not read on the product-details path; the handler casts this task back to
        // QueryPurchasesTask.
        BillingResponseHandler resHand = new BillingResponseHandler(this, 0);
        client.d(params, resHand);
      }

    }
  }
}
