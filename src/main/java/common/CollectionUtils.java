package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

import java.util.Collection;

/**
 * Purchase records of the prime screens and the prompt that a locked prime setting shows.
 * Purchases are kept where UIUtil's checks read them.
 */
public final class CollectionUtils {
    static final String PRICE_PREFS = "prime_price_pref";
    public static final String KEY_UNLOCK_THEME = "is_unlock_theme";
    /** The prime features screen (com.model.s.launcher.ABCPrimeFeaturesPrefActivity). */
    static final String PRIME_SCREEN = "com.model.s.launcher.ABCPrimeFeaturesPrefActivity";

    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * A locked prime setting was touched: unless the feature is unlocked, the prime offer is shown
     * (its button opens the prime screen) and true is returned, so the caller leaves the setting
     * as it was.
     */
    public static boolean showUnlockPrompt(Activity activity) {
        if (UIUtil.isFeatureUnlock(activity)) {
            return false;
        }
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.prime_feature_locked_title)
                .setMessage(R.string.prime_feature_locked_msg)
                .setPositiveButton(R.string.prime_feature_unlock,
                        (dialog, which) -> openPrimeScreen(activity))
                .setNegativeButton(R.string.cancel, null)
                .show();
        return true;
    }

    static void openPrimeScreen(Activity activity) {
        try {
            activity.startActivity(new Intent().setClassName(activity, PRIME_SCREEN));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** The price the store last gave for this product, or "" before any. */
    public static String getSavedPrice(Context context, String sku) {
        return context.getSharedPreferences(PRICE_PREFS, Context.MODE_PRIVATE).getString(sku, "");
    }

    public static void savePrice(Context context, String sku, String price) {
        context.getSharedPreferences(PRICE_PREFS, Context.MODE_PRIVATE).edit().putString(sku, price).apply();
    }

    /** The one-time purchase of everything. */
    public static void setPrimeUser(Context context) {
        util.CollectionUtils.markOneTimePurchased(context);
    }

    /** The themes and live wallpapers bought on their own. */
    public static void setThemeUnlocked(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_UNLOCK_THEME, true).commit();
    }

    public static void setSubscribed(Context context, boolean subscribed) {
        util.CollectionUtils.setSubscribed(context, subscribed);
    }

    /** A purchase ended without success: the owned purchases are asked for again. */
    public static void handlePurchases(Activity activity, app.billing.BillingManager billingManager) {
        billingManager.queryPurchases();
    }
}
