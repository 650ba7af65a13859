package com.da.config;

/**
 * The data-binding mapper of the com.da.config module, which the other modules' mappers list among their
 * dependencies. In its plainest form it maps no layout of its own: the same as com.android.wallpaper's.
 */
public class DataBinderMapperImpl extends com.android.wallpaper.DataBinderMapperImpl {
}
