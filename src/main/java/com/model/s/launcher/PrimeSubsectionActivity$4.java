/*
 * Fills one price button on the purchase screen, posted to the UI thread once a queried price
 * arrives. The product id from the details object selects the button, and the label becomes the
 * price, two spaces and a fixed caption, for example "$1.99  VIP forever". An id matching none of
 * the four cases leaves every button unchanged.
 */
package com.model.s.launcher;

import com.android.billingclient.api.r;

final class PrimeSubsectionActivity$4 implements Runnable {
    final PrimeSubsectionActivity owner;
    final r sku;
    final String price;

    public PrimeSubsectionActivity$4(PrimeSubsectionActivity activity, r skuDetails, String price) {
		this.owner = activity;
		this.sku = skuDetails;
		this.price = price;
	}

    @Override
    public final void run() {
		// A switch on a String throws NullPointerException if this id is null.
		String s = this.sku.a();
		String p = this.price;
		PrimeSubsectionActivity activity = owner;
		switch (s) {
			case "s_launcher_pro_onetime_buy": {
				activity.activityPrimeSubSectionBinding.primeSubAll.primeSubAll.setText(p + "  " + "VIP forever");
			}
			break;
			case "os14_prime_remove_ad": {
				activity.activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setText(p + "  " + "Remove AD forever");
				break;
			}
			case "os14_prime_theme_wp": {
				activity.activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setText(p + "  " + "Themes &amp; Live WP");
				break;
			}
			case "os14_prime_settings": {
				activity.activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setText(p + "  " + "Unlock pro settings");
				break;
			}
		}
	}
}
