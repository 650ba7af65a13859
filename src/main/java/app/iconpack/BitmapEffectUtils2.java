package app.iconpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Helpers of the theme preview's effect icons. */
public final class BitmapEffectUtils2 {
    private BitmapEffectUtils2() {
    }

    /** dp to whole pixels on this context's screen, rounded: 48 dp at density 2.0 gives 96. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The effect bitmap as a drawable of this context's resources; no bitmap gives null. */
    public static Drawable apply(Bitmap bitmap, Context context) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
