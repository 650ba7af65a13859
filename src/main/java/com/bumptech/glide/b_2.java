package com.bumptech.glide;

/**
 * Makes a fresh options object on request: the image loader's default request options
 * (t2.Builder) where the Glide module sets it, a config elsewhere. Implementors return their own
 * type.
 */
public interface b_2 {
    Object build();
}
