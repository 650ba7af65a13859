/*
 * Writes a store price into the button of the product it belongs to. The text is the price, two
 * spaces, then the product's label; a product ID that no case names changes nothing.
 */
package com.model.s.launcher;

/** Shows the price that the store gave for a product on its button. */
final class PrimeSubsectionActivity$5 implements Runnable {
    final PrimeSubsectionActivity owner;
    final String productId;
    final String price;

    PrimeSubsectionActivity$5(PrimeSubsectionActivity activity, String productId, String price) {
        this.owner = activity;
        this.productId = productId;
        this.price = price;
    }

    @Override
    public void run() {
        // A switch on a String throws NullPointerException for a null productId, so the caller
        // must pass one. For example, price "1.99" on the first case gives "1.99  VIP forever".
        switch (productId) {
            case "s_launcher_pro_onetime_buy":
                owner.activityPrimeSubSectionBinding.primeSubAll.primeSubAll.setText(price + "  " + "VIP forever");
                break;
            case "os14_prime_remove_ad":
                owner.activityPrimeSubSectionBinding.primeSubRemoveAd.primeSubRemoveAd.setText(price + "  " + "Remove AD forever");
                break;
            case "os14_prime_theme_wp":
                owner.activityPrimeSubSectionBinding.primeSubUnlockTheme.primeSubUnlockTheme.setText(price + "  " + "Themes &amp; Live WP");
                break;
            case "os14_prime_settings":
                owner.activityPrimeSubSectionBinding.primeSubUnlockFeature.primeSubUnlockFeature.setText(price + "  " + "Unlock pro settings");
                break;
            default:
                break;
        }
    }
}
