package com.model.s.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.model.s.launcher.setting.data.SettingData;

/** Sizes of the home screen for this display: the grid, the cells, the icons and the dock. */
public class DeviceProfile {
    public static final int DEFAULT_ROWS = 5;
    public static final int DEFAULT_COLUMNS = 4;
    public static final int DEFAULT_HOTSEAT_ICONS = 4;

    public int numRows;
    public int numColumns;
    public int numHotseatIcons;
    public int availableWidthPx;
    public int availableHeightPx;
    public int edgeMarginPx;
    public int iconSizePx;
    /** The dock's icons: the icon size times the dock icon size of the settings. */
    public int hotseatIconSizePx;
    public int iconTextSizePx;
    public int iconDrawablePaddingPx;
    public int cellWidthPx;
    public int cellHeightPx;
    public int hotseatBarHeightPx;
    public int hotseatCellWidthPx;
    public int hotseatCellHeightPx;
    public int pageIndicatorHeightPx;
    public int statusBarHeightPx;
    /** The bar above the workspace that shows the remove target while an item is carried. */
    public int dropTargetBarHeightPx;

    public DeviceProfile(Context context, int rows, int columns, int hotseatIcons) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        numRows = rows;
        numColumns = columns;
        numHotseatIcons = hotseatIcons;
        availableWidthPx = dm.widthPixels;
        availableHeightPx = dm.heightPixels;
        edgeMarginPx = dp(8, dm);
        iconSizePx = dp(52, dm);
        iconTextSizePx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm)
                * SettingData.getDesktopTextSize(context));
        hotseatIconSizePx = Math.round(iconSizePx * SettingData.getDockIconSize(context));
        iconDrawablePaddingPx = dp(4, dm);
        pageIndicatorHeightPx = dp(16, dm);
        dropTargetBarHeightPx = dp(48, dm);
        hotseatBarHeightPx = hotseatIconSizePx + 2 * edgeMarginPx + dp(8, dm);
        // the dock shows its labels only when the setting asks for them; then it is as high as they need
        if (SettingData.getShowDockAppLabel(context)) hotseatBarHeightPx += iconTextSizePx + iconDrawablePaddingPx;
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeightPx = id > 0 ? res.getDimensionPixelSize(id) : dp(24, dm);
        hotseatWidthMargin = edgeMarginPx;
        showTransparentStatusBarH = statusBarHeightPx;
        layout(availableWidthPx, availableHeightPx);
    }

    /** Works out the cell sizes for a window of the given size. */
    public void layout(int width, int height) {
        availableWidthPx = width;
        availableHeightPx = height;
        int workspaceHeight = height - statusBarHeightPx - dropTargetBarHeightPx - hotseatBarHeightPx
                - pageIndicatorHeightPx;
        cellWidthPx = Math.max(1, (width - 2 * edgeMarginPx) / Math.max(1, numColumns));
        cellHeightPx = Math.max(1, workspaceHeight / Math.max(1, numRows));
        hotseatCellWidthPx = Math.max(1, (width - 2 * edgeMarginPx) / Math.max(1, numHotseatIcons));
        hotseatCellHeightPx = hotseatBarHeightPx;
    }

    /** The dock stays at the bottom; a side bar is not used. */
    public boolean isVerticalBarLayout() {
        return false;
    }

    private static int dp(float value, DisplayMetrics dm) {
        return Math.round(value * dm.density);
    }

    // --- the dock's pages (Hotseat) ------------------------------------------------------------

    /** The dock's cell that used to open all apps; the drawer opens by swiping up, so none. */
    public int hotseatAllAppsRank = -1;
    /** Side margin of a dock page (pixels), scaled by hotseatWidthMarginScale. */
    public int hotseatWidthMargin;
    public float hotseatWidthMarginScale = 1f;
    /** The status bar height that a vertical dock keeps clear at its top. */
    public int showTransparentStatusBarH;
}
