package ads_mobile_sdk;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import java.util.Map;

/** Reads the signals of a native ad from the views that show it. */
public class NativeAdUtil {

    /** Each asset view by its name: whether it is shown, its size, and the media scale type. */
    public JsonObject getAssetSignals(FrameLayout adView, ImageView.ScaleType mediaviewScaleType, Map<?, ?> assetViews) {
        JsonObject result = new JsonObject();
        for (Map.Entry<?, ?> entry : assetViews.entrySet()) {
            Object value = entry.getValue();
            View view = value instanceof View ? (View) value : null;
            JsonObject asset = new JsonObject();
            asset.addProperty("shown", view != null && view.isShown());
            asset.addProperty("width", view != null ? view.getWidth() : 0);
            asset.addProperty("height", view != null ? view.getHeight() : 0);
            result.add(String.valueOf(entry.getKey()), asset);
        }
        if (mediaviewScaleType != null) {
            result.addProperty("scale_type", mediaviewScaleType.name());
        }
        return result;
    }

    /** Whether the ad view is attached, shown and how opaque it is. */
    public JsonObject getViewSignals(FrameLayout adView) {
        JsonObject result = new JsonObject();
        result.addProperty("attached", adView != null && adView.isAttachedToWindow());
        result.addProperty("shown", adView != null && adView.isShown());
        result.addProperty("alpha", adView != null ? adView.getAlpha() : 0f);
        return result;
    }

    /** The ad view's place on the screen and its visible part. */
    public JsonObject getPositionSignals(FrameLayout adView) {
        JsonObject result = new JsonObject();
        int[] location = new int[2];
        Rect visible = new Rect();
        boolean anyVisible = false;
        if (adView != null) {
            adView.getLocationOnScreen(location);
            anyVisible = adView.getGlobalVisibleRect(visible);
        }
        result.addProperty("x", location[0]);
        result.addProperty("y", location[1]);
        result.addProperty("visible", anyVisible);
        result.addProperty("visible_width", visible.width());
        result.addProperty("visible_height", visible.height());
        return result;
    }

    /** The ad view's size and the number of views in it. */
    public JsonObject getLayoutSignals(FrameLayout adView) {
        JsonObject result = new JsonObject();
        result.addProperty("width", adView != null ? adView.getWidth() : 0);
        result.addProperty("height", adView != null ? adView.getHeight() : 0);
        result.addProperty("child_count", adView != null ? adView.getChildCount() : 0);
        return result;
    }

    /** The screen's size and density. */
    public JsonObject getDeviceSignals() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        JsonObject result = new JsonObject();
        result.addProperty("screen_width", metrics.widthPixels);
        result.addProperty("screen_height", metrics.heightPixels);
        result.addProperty("density", metrics.density);
        return result;
    }
}
