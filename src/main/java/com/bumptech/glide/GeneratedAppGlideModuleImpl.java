package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.android.wallpaper.asset.WallpaperGlideModule;
import com.lib.request.util.LocalServerUrlLoader;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor generates for an application, written by hand in its
 * plainest form: it registers the url loader that follows the launcher.server setting.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    /** The wallpaper module's options (its method names are swapped against Glide's). */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        d_2 o = new d_2();
        new WallpaperGlideModule().registerComponents(context, o);
        o.applyTo(builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new LocalServerUrlLoader.Factory());
        // The wallpaper module's loaders and decoder (its applyOptions registers them).
        new WallpaperGlideModule().applyOptions(context, c_2.d(context), new l_2(registry));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
