/*
 * Drives the prime purchase screens with a purchase list the test controls. The tests open the
 * feature list from the Launcher, the one-time offer screen and the guide screen, and press their
 * buy, reward or navigation controls. They then check through UIUtil.isPrimeUser that the user
 * becomes prime only after b_2 is given an owned purchase listing the one-time product id.
 * Robolectric only records started activities, so each recorded intent is rebuilt into an activity
 * by hand.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.m;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;
import com.welrovan.theme.store.RippleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PrimePurchaseTest {
    /**
     * Runs after each test so an owned purchase set in one test cannot make a later test's user
     * prime.
     */
    @After
    public void noPurchases() {
        b_2.setOwnedPurchases(null);
    }

    @Test
    public void primeListExplainsEachFeatureAndItsPurchaseStaysUnpaid() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The launch is only recorded on the launcher's shadow; the screen is then built from that
        // exact intent.
        ABCPrimeFeaturesPrefActivity.startActivity(launcher);
        ABCPrimeFeaturesPrefActivity prime = Robolectric.buildActivity(ABCPrimeFeaturesPrefActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // All seven feature keys must be present; passing the key as the message names any missing
        // one.
        for (String key : new String[] {"pref_prime_features_desktop", "pref_prime_features_lock",
                "pref_prime_features_drawer", "pref_prime_features_theme", "pref_prime_features_gesture",
                "pref_prime_features_dock", "pref_prime_features_folder"}) {
            assertTrue(key, prime.findPreference(key) != null);
        }
        Preference lock = prime.findPreference("pref_prime_features_lock");
        // Calls the click listener directly, so no list row needs to be laid out; the dialog it
        // shows must carry the lock feature's description.
        lock.getOnPreferenceClickListener().onPreferenceClick(lock);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(prime.getString(R.string.prime_features_lock_des),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        RippleView buy = prime.findViewById(R.id.prime_features_buy_ripple);
        // Fires the ripple's completion callback by hand instead of running its animation; with no
        // owned purchase set, the user must still not be prime.
        buy.rippleCompleteListener.onComplete(buy);
        ShadowLooper.idleMainLooper();
        assertFalse(UIUtil.isPrimeUser(prime));
    }

    @Test
    public void primeOfferBuysTheOneTimePurchaseOnlyWhenTheStoreReportsIt() {
        PrimeActivityShow show = Robolectric.buildActivity(PrimeActivityShow.class).setup().get();
        ShadowLooper.idleMainLooper();
        // First pass: b_2 reports no owned purchase, so the buy click must leave the user unpaid.
        show.findViewById(R.id.prime_show_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UIUtil.isPrimeUser(show));

        // A purchase whose product list holds s_launcher_pro_onetime_buy is set, and a fresh
        // screen is built so its start-up check sees it.
        b_2.setOwnedPurchases(Collections.singletonList(new m(Collections.singletonList("s_launcher_pro_onetime_buy"))));
        PrimeActivityShow again = Robolectric.buildActivity(PrimeActivityShow.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(UIUtil.isPrimeUser(again));
        // Once the user is prime, the buy button shows the prime_user string instead of an offer.
        assertEquals(again.getString(R.string.prime_user),
                ((TextView) again.findViewById(R.id.prime_show_buy)).getText().toString());
    }

    @Test
    public void primeGuideOffersNoRewardWithoutAnAdAndItsBuyButtonLeadsToThePrimeOffer() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = new android.content.Intent(app, com.model.s.launcher.guide.PrimeGuideActivity.class);
        // The explicit intent must resolve, meaning the guide is declared as an activity.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0) != null);
        com.model.s.launcher.guide.PrimeGuideActivity guide =
                Robolectric.buildActivity(com.model.s.launcher.guide.PrimeGuideActivity.class, intent).setup().get();
        // With no reward videos watched, the counter shows the premium_reward_video_count text
        // formatted with 0.
        assertEquals(guide.getString(R.string.premium_reward_video_count, 0),
                ((TextView) guide.findViewById(R.id.watch_video_count)).getText().toString());
        // With no ad available, watch only shows a toast; KEY_REWARD_DAY stays unwritten, so its
        // -1 default is read back.
        guide.findViewById(R.id.watch_button).performClick();
        assertEquals(guide.getString(R.string.premium_no_reward_video), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(-1, android.preference.PreferenceManager.getDefaultSharedPreferences(guide)
                .getInt(UIUtil.KEY_REWARD_DAY, -1));
        assertFalse(UIUtil.isPrimeUser(guide));
    }

    @Test
    public void primeSubsectionFromTheGuideShowsThisBuildsPrimeOffer() {
        com.model.s.launcher.guide.PrimeGuideActivity guide =
                Robolectric.buildActivity(com.model.s.launcher.guide.PrimeGuideActivity.class).setup().get();
        // get_vip leads to PrimeSubsectionActivity, which starts PrimeActivityShow and finishes at
        // once; each hop is followed through the recorded intent.
        guide.findViewById(R.id.get_vip).performClick();
        android.content.Intent sub = shadowOf(guide).getNextStartedActivity();
        assertEquals(PrimeSubsectionActivity.class.getName(), sub.getComponent().getClassName());
        PrimeSubsectionActivity subsection = Robolectric.buildActivity(PrimeSubsectionActivity.class, sub).setup().get();
        assertTrue(subsection.isFinishing());
        android.content.Intent show = shadowOf(subsection).getNextStartedActivity();
        assertEquals(PrimeActivityShow.class.getName(), show.getComponent().getClassName());
        PrimeActivityShow offer = Robolectric.buildActivity(PrimeActivityShow.class, show).setup().get();
        ShadowLooper.idleMainLooper();
        offer.findViewById(R.id.prime_show_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UIUtil.isPrimeUser(offer));
    }
}
