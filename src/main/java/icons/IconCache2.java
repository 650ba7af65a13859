package icons;

import android.content.Context;
import android.graphics.Bitmap;

import render.BlurEngine;
import stream.RenderBlurEngine;

/**
 * The blur engine used where the newer one is not available: box blurs in software, as many
 * passes as given.
 */
public final class IconCache2 implements BlurEngine {
    public final Context context;
    public final int passes;

    public IconCache2(Context context, int passes) {
        this.context = context;
        this.passes = passes;
    }

    @Override
    public Bitmap blur(Bitmap source, int radius) {
        return RenderBlurEngine.boxBlur(source, radius, Math.max(1, passes));
    }
}
