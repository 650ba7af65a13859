/*
 * Declares two notifications: billing client setup finished, and an updated purchases list.
 */
package app.billing;

import java.util.ArrayList;

public interface BillingCallback {
  void onBillingClientSetupFinished();
  void onPurchasesUpdated(ArrayList purchases);
}
