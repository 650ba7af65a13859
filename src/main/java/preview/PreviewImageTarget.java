/*
 * Shows a loaded resource in the preview activity's previewImage. It expects a Bitmap, and the
 * cast throws ClassCastException for any other type.
 */
package preview;

import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;

import u2.h;

public final class PreviewImageTarget extends h {
    public final PreviewActivity activity;

    public PreviewImageTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object object, v2.b_2 transition) {
        Bitmap bitmap = (Bitmap) object;
        activity.previewImage.setImageBitmap(bitmap);
    }
}
