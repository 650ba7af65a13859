package icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import render.BlurEngine;

/** The blur engine of older Android versions: RenderScript's intrinsic blur, run one or more times. */
public final class IconCache2 implements BlurEngine {
    private final Context mContext;
    private final int mPasses;

    public IconCache2(Context context, int passes) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPasses = Math.max(1, passes);
    }

    @Override
    @SuppressWarnings("deprecation")
    public Bitmap blur(Bitmap source, int radius) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(mContext);
        try {
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(Math.max(1, Math.min(radius, 25)));
            for (int i = 0; i < mPasses; i++) {
                Allocation in = Allocation.createFromBitmap(rs, out);
                Allocation result = Allocation.createTyped(rs, in.getType());
                script.setInput(in);
                script.forEach(result);
                result.copyTo(out);
                in.destroy();
                result.destroy();
            }
            script.destroy();
            return out;
        } finally {
            rs.destroy();
        }
    }
}
