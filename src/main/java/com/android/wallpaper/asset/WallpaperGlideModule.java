/*
 * Sets up the image loader used for wallpaper assets. registerComponents fills fields of the
 * builder argument with three things: a disk cache factory capped at 104857600 bytes, memory
 * sizing built from a context-based size builder, and default request options that ask for
 * ARGB_8888 decoding. applyOptions passes the registry argument four model-to-resource pairings
 * with their factories, plus one Drawable-to-Drawable decoder tagged legacy_append.
 */
package com.android.wallpaper.asset;

import com.bumptech.glide.load.DecodeFormat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.l_2;

import cache.DiskCacheFactory;
import cache.MemorySizeBuilder;
import cache.MemorySizeSpec;

import java.io.InputStream;

import app.registry.ComponentRegistrar;

import app.ads.MultiCallback;

import request.Builder;

import app.drawable.DrawableDecoder;

import decoder.WallpaperEntry;

import options.DecodeOptions;

import payload.AdPayloadCodec;

import assets.ContentStreamModel;
import assets.DrawableModel;
import assets.StreamModel;

import loader.LoaderFactory;

import stream.StreamLoaderFactory;

public class WallpaperGlideModule implements ComponentRegistrar {
    @Override
    public final void registerComponents(Context context, d_2 builder) {
        // 100 MB disk cache
        builder.h = new DiskCacheFactory(context, 104857600L);
        // Both factors are set on the size builder before MemorySizeSpec is built from it, so
        // values assigned after the spec exists would not reach it.
        MemorySizeBuilder sizeBuilder = new MemorySizeBuilder(context);
        sizeBuilder.poolScreens = 2.0f;
        sizeBuilder.cacheScreens = 1.2f;
        builder.i = new MemorySizeSpec(sizeBuilder);
        // The same format goes under two option keys, so a decoder reading either key gets
        // PREFER_ARGB_8888. The casts bring each step of the chain back to Builder.
        Builder requestOptions = (Builder) ((Builder) new Builder().set(WallpaperEntry.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).set(DecodeOptions.FORMAT, DecodeFormat.PREFER_ARGB_8888);
        builder.l = new MultiCallback(requestOptions, 9);
    }

    @Override
    public final void applyOptions(Context context, c_2 glide, l_2 registry) {
        // Three models share LoaderFactory and differ only in its int argument. The content stream
        // model uses StreamLoaderFactory instead.
        registry.c(AdPayloadCodec.class, Drawable.class, new LoaderFactory(6));
        registry.c(StreamModel.class, InputStream.class, new LoaderFactory(5));
        registry.c(DrawableModel.class, Drawable.class, new LoaderFactory(4));
        registry.c(ContentStreamModel.class, InputStream.class, new StreamLoaderFactory(1));
        registry.d("legacy_append", Drawable.class, Drawable.class, new DrawableDecoder(2));
    }
}
