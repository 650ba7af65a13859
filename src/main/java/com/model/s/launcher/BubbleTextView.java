package com.model.s.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** An app icon with its label below, as shown on the workspace, in the dock and in folders. */
public class BubbleTextView extends TextView {
    /** True while the wallpaper is dark: labels are light with a shadow; else dark without one. */
    private static boolean sDimmed = true;

    private int mIconSize;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DeviceProfile grid = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile();
        mIconSize = grid.iconSizePx;
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        setPadding(0, grid.edgeMarginPx, 0, 0);
        applyLabelColor();
    }

    /** Follows the wallpaper: dimmed labels (light text with shadow) on a dark wallpaper. */
    public static void updateDimmedColor(Context context, boolean dimmed) {
        sDimmed = dimmed;
    }

    public static boolean isDimmed() {
        return sDimmed;
    }

    void applyLabelColor() {
        if (sDimmed && !mLabelHidden) {
            setTextColor(Color.WHITE);
            setShadowLayer(4f, 0f, 1f, 0x88000000);
        } else {
            setTextColor(mLabelHidden ? Color.TRANSPARENT : Color.BLACK);
            setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache) {
        setIcon(info.getIcon(iconCache));
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    public void applyFromApplicationInfo(AppInfo info) {
        setIcon(info.iconBitmap);
        setText(info.title);
        setContentDescription(info.title);
        setTag(info);
    }

    public void setIcon(Bitmap icon) {
        if (icon == null) return;
        Drawable d = new BitmapDrawable(getResources(), icon);
        d.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, d, null, null);
    }

    public Drawable getIcon() {
        return getCompoundDrawables()[1];
    }

    /** As applyFromShortcutInfo(info, iconCache); the launcher-drawn widgets' titles pass 1. */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache, int style) {
        applyFromShortcutInfo(info, iconCache);
    }

    /** Whether the label is hidden (setTextVisibility): neither its text nor its shadow is drawn. */
    private boolean mLabelHidden;

    /** Shows or hides the label only; the icon stays. */
    public void setTextVisibility(boolean visible) {
        mLabelHidden = !visible;
        applyLabelColor();
    }

    public void setShadowsEnabled(boolean enabled) {
        if (enabled) {
            setShadowLayer(4f, 0f, 2f, 0x8A000000);
        } else {
            setShadowLayer(0f, 0f, 0f, 0);
        }
    }

    /** Puts the icon at the top of the (re-measured) view again. */
    public void resetCompoundPaddingTop() {
        requestLayout();
    }

    /** Shows the app's icon and title (the search panels' name for applyFromApplicationInfo). */
    public void applyFromAppInfo(AppInfo info) {
        applyFromApplicationInfo(info);
    }

    // --- the expanded folder's cells (FolderExpandLayout) ----------------------------------------

    /** Set on the expanded folder's cells, which show no pressed highlight of their own. */
    public boolean mNoSelectedState;

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed && !mNoSelectedState);
    }

    /** Shows this drawable, at the icon size, as the icon. */
    public void applyCompoundDrawables(Drawable icon) {
        icon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, icon, null, null);
    }

    /** The size the icon is drawn at (the dock's icons take the dock icon size). */
    public void setIconSize(int size) {
        mIconSize = size;
        updateIconScale(1f);
    }

    /** Draws the icon at scale times the icon size. */
    public void updateIconScale(float scale) {
        Drawable icon = getIcon();
        if (icon == null) return;
        int size = (int) (mIconSize * scale);
        icon.setBounds(0, 0, size, size);
        setCompoundDrawables(null, icon, null, null);
    }

    // --- unread badges (notificationbadge.ShowBadgeListenerService) ------------------------

    private android.graphics.Paint mBadgePaint;

    /** The unread count of this icon's app, as the Launcher holds it (Launcher.mNotificationCounts); 0 for none. */
    int unreadCount() {
        if (!(getTag() instanceof ItemInfo) || !(getContext() instanceof Launcher)) return 0;
        ItemInfo info = (ItemInfo) getTag();
        android.content.ComponentName cn = info.componentName;
        if (cn == null && info.getIntent() != null) cn = info.getIntent().getComponent();
        if (cn == null) return 0;
        Integer count = ((Launcher) getContext()).mNotificationCounts.get(cn.getPackageName());
        return count == null ? 0 : count;
    }

    /** Draws the app's unread count in a red dot at the icon's top right corner. */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        int count = unreadCount();
        if (count <= 0) return;
        if (mBadgePaint == null) {
            mBadgePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            mBadgePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }
        float radius = mIconSize / 6f;
        // a single-line label scrolls the view's content, so the corner is offset by the scroll
        float cx = getScrollX() + (getWidth() + mIconSize) / 2f - radius / 2f;
        float cy = getScrollY() + getPaddingTop() + radius / 2f;
        mBadgePaint.setColor(0xFFE53935);
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        mBadgePaint.setColor(Color.WHITE);
        mBadgePaint.setTextSize(radius * 1.2f);
        canvas.drawText(count > 99 ? "99+" : String.valueOf(count), cx, cy + radius * 0.4f, mBadgePaint);
    }
}
