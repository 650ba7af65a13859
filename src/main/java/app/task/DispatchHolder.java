package app.task;

import android.content.Intent;

import app.ticker.RippleCompleteListener;

import com.android.billingclient.api.g;
import com.android.billingclient.api.l_2;

import java.util.ArrayList;

import app.billing.BillingManager;
import app.billing.PurchaseTask;
import com.example.search.view.RippleView;
import com.model.s.launcher.Launcher;

/**
 * A callback that several tasks share, picked by kind. Kind 13: the product details reply of a
 * purchase started before any product was cached (target the PurchaseTask, extra its flow
 * builder). The details are cached and the purchase runs again from the cache; an empty or failed
 * reply broadcasts the purchase failure for the sku. Kind 1: the search widget's search ripple has
 * ended (target the SearchWidgetView, extra its context), so the search opens as
 * SearchWidgetView.launchSearch opens it: only from the Launcher, with its recent apps handed over.
 */
public final class DispatchHolder implements l_2, RippleCompleteListener, event.Callback2 {
    public final Object target;
    public final int kind;
    public final Object extra;
    public final boolean flag;

    public DispatchHolder(Object target, int kind, Object extra, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void onProductDetailsResponse(g billingResult, ArrayList details) {
        PurchaseTask task = (PurchaseTask) target;
        BillingManager billing = task.billing;
        if (billingResult.a == 0 && details != null && !details.isEmpty()) {
            synchronized (billing.inAppProductDetails) {
                billing.inAppProductDetails.clear();
                billing.inAppProductDetails.addAll(details);
            }
            task.run();
            return;
        }
        BillingManager.handleQueryFailure(billing, billingResult);
        Intent intent = new Intent(billing.context.getClass().getName()
                .concat("com.model.s10.launcher.SEND_PURCHASE_FAIL_INTENT")).setPackage("com.model.s10.launcher");
        intent.putExtra("key", task.sku);
        billing.context.sendBroadcast(intent);
    }

    @Override
    public void onComplete(RippleView view) {
        if (kind == 1 && extra instanceof Launcher) {
            Launcher launcher = (Launcher) extra;
            launcher.setRecentAppsToSearchPage();
            launcher.startSearch(null, false, null, true);
        }
    }

    /**
     * Kind 15: the clock's wallpaper palette has been sampled (target the ClockTickRunnable, extra
     * the one-element Palette array it filled); the clock takes its colours on the main thread.
     */
    @Override
    public void back(String type) {
        if (kind == 15) {
            final com.weather.widget.LiuDigtalClock clock = ((app.forecast.ClockTickRunnable) target).clock;
            final androidx.palette.graphics.Palette[] palettes = (androidx.palette.graphics.Palette[]) extra;
            clock.post(new TaskRunnable2(25, clock, palettes));
        }
    }
}
