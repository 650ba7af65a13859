package androidx.activity.result;

import android.net.Uri;

import com.welrovan.editlib.EditInfoActivity;

/**
 * Kind 18: the photo picked for the icon editor becomes the icon. Kinds 20 and 21: the sliders of
 * the icon studio's decoration sheet and texture sheet; each value is stored on the decoration or
 * texture being edited (by the slider's type) and the preview is redrawn.
 */
public final class a_2 implements ActivityResultCallback<Uri>, effect.EventSink {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri != null) ((EditInfoActivity) target).loadIcon(uri, null);
    }

    @Override
    public void setEffectValue(String type, float value) {
        if (kind == 20) {
            app.iconedit.ui.DecorationConfigFragment fragment = (app.iconedit.ui.DecorationConfigFragment) target;
            com.galnerel.edit.studio.bean.Decoration decoration = fragment.getDecoration();
            switch (type) {
                case "angle": decoration.setRotation(value - 180); break;
                case "scale": decoration.setScale((value + 50) / 100f); break;
                case "opacity": decoration.setOpacity(value); break;
                case "horizon_dist": decoration.getOffset().setDx((value - 50) / 100f); break;
                case "vertical_dist": decoration.getOffset().setDy((value - 50) / 100f); break;
                default: return;
            }
            app.config.ConfigStore.onConfigChanged(fragment.requireContext());
        } else if (kind == 21) {
            app.iconedit.ui.TextureFragment fragment = (app.iconedit.ui.TextureFragment) target;
            com.galnerel.edit.studio.bean.Texture texture = fragment.texture;
            switch (type) {
                case "angle": texture.setRotation(value); break;
                case "scale": texture.setScale(value / 100f - 0.5f); break;
                case "opacity": texture.getFill().setOpacity(value); break;
                default: return;
            }
            app.config.ConfigStore.onConfigChanged(fragment.requireContext());
        }
    }

    /**
     * Kind 25 (the home preview's package callback): a live-wallpaper package was added (1),
     * changed (2) or removed (3), so the preview shows the wallpaper now set again.
     */
    public void a(int change) {
        if (kind == 25) {
            wallpaper.picker.HomePreviewSection section = (wallpaper.picker.HomePreviewSection) target;
            if (section.previewRenderer != null) {
                section.previewRenderer.loadWallpaper();
            }
        }
    }
}
