/*
 * Native ad slot whose list is copied from NativeAdCache; it reports readiness, but getAd always
 * returns null.
 */
package mirevel;

import android.content.Context;

import adutil.NativeAdCache;
import event.BackgroundExecutor;

import java.util.ArrayList;

public final class NativeAdSlot extends BaseFragment {
    public int loadedCount;
    public ArrayList nativeAds;

    @Override
    public final boolean isReady() {
        // Needs both a non-empty list and a positive loadedCount.
        return nativeAds.size() > 0 && loadedCount > 0;
    }

    @Override
    public final Object getAd() {
        toString();
        return null;
    }

    @Override
    public final void preload(Context context) {
        toString();
        // The list is cleared first, then refilled from NativeAdCache.items right after the
        // background task is submitted; an exception is printed and can leave the list empty.
        nativeAds.clear();
        try {
            BackgroundExecutor.execute(new androidx.appcompat.app.a_2(context, 4));
            nativeAds.addAll(NativeAdCache.items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
