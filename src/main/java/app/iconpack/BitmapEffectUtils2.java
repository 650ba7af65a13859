package app.iconpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** The size helper that the theme preview's icon effects use. */
public final class BitmapEffectUtils2 {

    private BitmapEffectUtils2() {
    }

    /** dp converted to whole pixels at the screen's density, e.g. 48 dp at density 3 gives 144. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** An icon's effect bitmap as the drawable that the preview shows, at the screen's density; none for no bitmap. */
    public static Drawable apply(Bitmap bitmap, Context context) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
