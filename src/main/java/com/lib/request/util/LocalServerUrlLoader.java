/*
 * Runs each Glide url load through LocalServer's mapping and then hands it to Glide's own http
 * loader, so registering Factory for GlideUrl models makes images follow the same local-server
 * setting as requests.
 */
package com.lib.request.util;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/** Glide's url loader with {@link LocalServer}'s mapping applied first, so images follow the same setting. */
public final class LocalServerUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        String url = model.toStringUrl();
        // An unchanged url keeps its original GlideUrl; a mapped one gets a new GlideUrl that
        // still supplies the original model's headers.
        String mapped = LocalServer.rewrite(url);
        return http.buildLoadData(mapped.equals(url) ? model : new GlideUrl(mapped, model::getHeaders), width, height, options);
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Every GlideUrl is accepted because rewrite returns urls it does not map as they came.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new LocalServerUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
