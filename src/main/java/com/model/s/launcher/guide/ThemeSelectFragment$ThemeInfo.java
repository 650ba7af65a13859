package com.model.s.launcher.guide;

/**
 * One theme offered on the guide's theme-select page: the theme package it applies, the name
 * shown, the name of its thumbnail drawable, and the wallpaper resource set with it.
 */
public final class ThemeSelectFragment$ThemeInfo {
    public final String themePkg;
    public final String themeName;
    public final String thumbnailName;
    public final int wallpaperId;

    public ThemeSelectFragment$ThemeInfo(String themePkg, String themeName, String thumbnailName, int wallpaperId) {
        this.themePkg = themePkg;
        this.themeName = themeName;
        this.thumbnailName = thumbnailName;
        this.wallpaperId = wallpaperId;
    }
}
