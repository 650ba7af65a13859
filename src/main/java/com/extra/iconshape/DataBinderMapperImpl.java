package com.extra.iconshape;

/**
 * The data-binding mapper of the com.extra.iconshape module, which the other modules' mappers list among their
 * dependencies. In its plainest form it maps no layout of its own: the same as com.android.wallpaper's.
 */
public class DataBinderMapperImpl extends com.android.wallpaper.DataBinderMapperImpl {
}
