package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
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

    /** The page is started (its pager made it): it is shown. */
    public void onStart() {
        onShow();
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

    // The names under which the "mine" screen (MineTabActivity) and its receiver drive a page.

    /** The theme now in use: the page keeps its name and package (the caller refreshes). */
    public void setCurrentTheme(String themeName) {
        setThemeName(themeName);
        setCurrentPackage(themeName);
    }

    public void setAppliedTheme(String themeName) {
        setCurrentTheme(themeName);
    }

    public void create(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    /** The host became visible: the page is shown. */
    public void start() {
        onShow();
    }

    /** The host is no longer visible: the page is hidden. */
    public void stop() {
        onHide();
    }

    public void destroy() {
        onDestroy();
    }

    /** An activity result reached the host; pages that start activities override this. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
