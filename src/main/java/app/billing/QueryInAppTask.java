/*
 * Sends one "inapp" SKU-details query for the given SKUs through client.f, with a mode-1
 * BillingResponseHandler that passes the reply to this task's activity and refills the in-app SKU
 * cache.
 */
package app.billing;

import builders.ParamsBuilder;

import com.android.billingclient.api.b_2;
import com.model.s.launcher.PrimeSubsectionActivity;

import java.util.ArrayList;

public final class QueryInAppTask implements Runnable {
  public final BillingManager billing;
  public final ArrayList skus;
  public final PrimeSubsectionActivity activity;

  public QueryInAppTask(BillingManager billing, ArrayList skus, PrimeSubsectionActivity activity) {
    this.billing = billing;
    this.skus = skus;
    this.activity = activity;
  }


  @Override
  public final void run() {
    // Copying the list keeps later changes to skus out of the query being sent.
    ArrayList<String> inappSkus = new ArrayList<>(this.skus);

    BillingManager manager = this.billing;
    b_2 client  = manager.client;

    ParamsBuilder builder = new ParamsBuilder(4, false);
    builder.primary = "inapp";
    builder.secondary = inappSkus;

    BillingResponseHandler responseHandler = new BillingResponseHandler(this, 1);
    client.f(builder, responseHandler);
  }
}
