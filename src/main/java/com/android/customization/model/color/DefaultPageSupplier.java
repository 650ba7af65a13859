package com.android.customization.model.color;

import java.util.function.Supplier;

/**
 * The page that the colour section opens on when none was saved: the preset page (1) when the
 * colours now applied are a preset, else the wallpaper colours' page (0).
 */
public final class DefaultPageSupplier implements Supplier<Integer> {
    public final ColorOptionsView view;

    public DefaultPageSupplier(ColorOptionsView view) {
        this.view = view;
    }

    @Override
    public Integer get() {
        ColorLoader loader = view.loader;
        String source = loader == null ? null : loader.cache.get(ColorLoader.SOURCE_KEY);
        return "preset".equals(source) ? 1 : 0;
    }
}
