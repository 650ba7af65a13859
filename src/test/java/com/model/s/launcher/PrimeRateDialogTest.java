/*
 * Exercises LauncherApplication.showPrimeRateDialog on a plain Activity. For an unpaid user, the
 * first call shows a dialog and returns true. The dialog's button starts the prime feature list
 * and closes the dialog, and a second call returns false. When store_pref_file already holds
 * prime_user set to true, the call returns false and no dialog is created.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The prime offer that the store's wallpaper and theme feeds show before their first opening. */
@RunWith(RobolectricTestRunner.class)
public class PrimeRateDialogTest {

    /**
     * Walks the view tree depth first and collects visible TextViews in tree order; Button extends
     * TextView, so buttons are collected too.
     */
    private static void collect(View view, ArrayList<TextView> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void anUnpaidUserSeesTheOfferOnceAndItsButtonOpensThePrimeScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherApplication app = (LauncherApplication) activity.getApplication();

        assertTrue(app.showPrimeRateDialog(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        Button buy = null;
        // Keeps the last Button found in tree order; if the dialog had no button, buy stays null
        // and the next line throws.
        for (TextView t : texts) if (t instanceof Button) buy = (Button) t;
        assertEquals(activity.getString(com.model.s10.launcher.R.string.prime_features_buy), buy.getText().toString());
        // The click must start ABCPrimeFeaturesPrefActivity and also dismiss the dialog.
        buy.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // Seen once: the next click goes on to the wallpaper or theme.
        assertFalse(app.showPrimeRateDialog(activity));
    }

    @Test
    public void aPrimeUserIsNotAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit writes synchronously, so the flag is stored before showPrimeRateDialog runs.
        activity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit().putBoolean("prime_user", true).commit();

        assertFalse(((LauncherApplication) activity.getApplication()).showPrimeRateDialog(activity));
        // No dialog was created during this test, so the shadow's latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
