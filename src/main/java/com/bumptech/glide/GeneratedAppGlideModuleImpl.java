package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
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

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new LocalServerUrlLoader.Factory());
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
