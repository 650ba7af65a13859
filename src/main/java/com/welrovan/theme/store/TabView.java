package com.welrovan.theme.store;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page of the theme store (latest themes, feeds, my themes). The host calls its life-cycle
 * methods as the page is created, shown, hidden and dropped; each page overrides those it needs.
 */
public abstract class TabView extends FrameLayout {
    public String themeName;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onStart() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void release() {
        onDestroy();
    }

    public void refresh() {
    }

    public void loadThemes() {
    }

    public void loadData() {
    }

    public void reloadWallpapers() {
    }

    public void cancelRequests() {
    }

    public void setCurrentPackage(String currentPackage) {
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /** The applied theme changed: the page keeps the new name and shows it. */
    public void onThemeChanged(String themeName) {
        setThemeName(themeName);
        setCurrentPackage(themeName);
        refresh();
    }
}
