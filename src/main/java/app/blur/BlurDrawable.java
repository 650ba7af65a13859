/*
 * Paints a shape filled with the part of the shared blurred wallpaper bitmap that lies behind it
 * and then tints it. It paints a flat light or dark color instead when a live wallpaper shows, no
 * bitmap exists, or blur is off for its type. The integer type picks the preference flag and
 * colors: applyPreferences reads them once at construction and onSharedPreferenceChanged keeps
 * them current. WallpaperBlurManager supplies the bitmap and the horizontal offset through attach,
 * while setOffsetY supplies the vertical one and repaints. Dark mode changes are forwarded to the
 * parent, which must be a BlurLayout.
 */
package app.blur;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.model.s.widget.OSBasicWidget;

public final class BlurDrawable extends Drawable implements SharedPreferences.OnSharedPreferenceChangeListener, BlurListener {
    public Context context;
    public final WallpaperBlurManager blurManager;
    /**
     * When set, it must be a BlurLayout, because dark mode changes are cast and passed to it.
     */
    public ViewGroup parent;
    public final SharedPreferences prefs;
    /**
     * Radius of the corner curves; zero or less makes draw use plain rectangles.
     */
    public final float cornerRadius;
    /**
     * Blend alpha from setBlendAlpha, 0 to 255, applied only once alphaEnabled is set; getAlpha
     * returns this, not the value given to setAlpha.
     */
    public int alpha;
    /**
     * Tint colors as ARGB ints; draw picks one by darkMode, and applyPreferences replaces them for
     * types 2, 3, 5, 6 and 7.
     */
    public int lightColor;
    public int darkColor;
    /**
     * Horizontal shift of the wallpaper bitmap, copied from the manager's scrollOffset in attach.
     */
    public float offsetX;
    public float offsetY;
    public final Paint bgPaint;
    public final Paint alphaPaint;
    public final Paint maskPaint;
    public final Paint bitmapPaint;
    public final Paint tintPaint;
    public final Path path;
    /**
     * Only left and right are read, to narrow the rounded path; top and bottom are ignored.
     */
    public final Rect insets;
    /**
     * Area to fill; draw resets it to the drawable's own bounds whenever it is empty or
     * boundsValid is false.
     */
    public final RectF bounds;
    public boolean boundsValid;
    /**
     * Extra leftward shift of the bitmap, subtracted along with offsetX.
     */
    public float shadowOffset;
    public boolean alphaEnabled;
    /**
     * Blur switches for types 1 to 4, refreshed from preferences; draw blurs a type only while its
     * switch is on.
     */
    public boolean blurDock;
    public boolean darkMode;
    /**
     * When set, attach asks it to update its position instead of only repainting.
     */
    public OSBasicWidget widget;
    /**
     * Cleared by any setAlpha value other than 255, after which draw paints nothing.
     */
    public boolean fullyOpaque;
    /**
     * The mode last sent to the parent; applyPreferences and the full dark_mode branch keep it
     * equal to darkMode.
     */
    public boolean lastDarkMode;
    public boolean blurWidget;
    public boolean blurSearch;
    public boolean blurFolder;
    /**
     * Type 1 reads preference_blur_dock, 2 preference_blur_folder, 3 preference_blur_widget and 4
     * preference_blur_search; 6 and 7 always blur, and every other type always paints a flat
     * color.
     */
    public final int type;

    /**
     * All paints exist before applyPreferences runs, because it colors bgPaint and sets their
     * xfermodes. A failed listener registration is ignored, so the flags then keep the values read
     * here.
     */
    public BlurDrawable(WallpaperBlurManager wallpaperBlurManager, float cornerRadius, int type) {
        // The bitmap paint also filters, for smooth scaled wallpaper.
        this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.boundsValid = false;
        this.bounds = new RectF();
        this.path = new Path();
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fullyOpaque = true;
        this.insets = new Rect();
        this.lightColor = 872415231;
        this.darkColor = 1342177280;
        this.alpha = 255;
        this.blurManager = wallpaperBlurManager;
        // The manager's context must be set by now; getInstance always stores one.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(wallpaperBlurManager.context);
        try {
            this.prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Exception ignored) {
        }
        // Stored before applyPreferences, which switches on it.
        this.type = type;
        applyPreferences();
        this.cornerRadius = cornerRadius;
    }

    /**
     * Resets every blur flag to its default, then reads only the flag for this type. Dark mode
     * starts from the stored dark_mode preference and then follows its change event.
     */
    public final void applyPreferences() {
        this.blurDock = false;
        this.blurWidget = true;
        this.blurSearch = false;
        this.blurFolder = false;
        Paint paint = this.bgPaint;
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            boolean dark = false;
            this.darkMode = sharedPreferences.getBoolean("dark_mode", false);
            // Kept equal so that the next dark_mode change takes its full branch.
            this.lastDarkMode = this.darkMode;
            switch (this.type) {
                case 1:
                    this.blurDock = sharedPreferences.getBoolean("preference_blur_dock", true);
                    break;
                case 2:
                    this.lightColor = 1672721331;
                    paint.setColor(1672721331);
                    this.blurFolder = sharedPreferences.getBoolean("preference_blur_folder", false);
                    break;
                case 3:
                    this.lightColor = 1526726655;
                    paint.setColor(1526726655);
                    this.blurWidget = sharedPreferences.getBoolean("preference_blur_widget", true);
                    break;
                case 4:
                    if (this.blurManager.isUsingWallpaper()) {
                        // darkMode was read from the stored preference just above, so type 4
                        // starts with the matching color here.
                        if (this.darkMode) {
                            dark = true;
                        }
                        paint.setColor(dark ? this.darkColor : 1441722094);
                    } else {
                        // Without a live wallpaper, type 4's dark tint is a fixed color rather
                        // than darkColor.
                        paint.setColor(this.darkMode ? -1155390942 : 1441722094);
                    }
                    this.blurSearch = sharedPreferences.getBoolean("preference_blur_search", true);
                    break;
                case 5:
                    this.lightColor = 1509949439;
                    paint.setColor(1509949439);
                    break;
                case 6:
                    this.darkColor = 1610612736;
                    this.lightColor = 788529151;
                    paint.setColor(788529151);
                    break;
                case 7:
                    this.darkColor = 1610612736;
                    this.lightColor = 788529151;
                    // Type 7 starts with a tint outside its light and dark pair; the dark_mode
                    // handler later sets it to one of them.
                    paint.setColor(1073741824);
                    break;
            }
        } else {
            // Reached only when prefs is null; the flags keep the defaults set above.
            paint.setColor(1056964607);
        }
        // SCREEN (OVERLAY in dark mode) blends the tint into the blurred pixels. SRC_IN draws the
        // bitmap only where the mask has already been painted, which confines it to the shape.
        // A stored dark mode tints as its change event does; type 4 took its dark color above.
        if (this.darkMode && this.type != 4) {
            paint.setColor(this.darkColor);
        }
        paint.setXfermode(new PorterDuffXfermode(this.darkMode ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN));
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.bitmapPaint.setXfermode(porterDuffXfermode);
        // Parent is still null during the constructor's call, so the forward happens only on later
        // calls.
        ViewGroup viewGroup = this.parent;
        if (viewGroup != null) {
            ((BlurLayout) viewGroup).setDarkMode(this.lastDarkMode);
        }
    }

    /**
     * Builds a closed outline of rectF narrowed by the total horizontal inset, split evenly so the
     * shape stays centered. With rectF spanning 0 to 100 and insets left 4 and right 16,
     * innerWidth is 80 and the path runs from x 10 to 90. Each corner is a quadratic curve whose
     * control point is the sharp corner, so it only approximates a circular arc.
     */
    public final void buildRoundedPath(RectF rectF, float radius) {
        Path path = this.path;
        path.reset();
        float width = rectF.width();
        Rect rect = this.insets;
        float innerWidth = (width - rect.left) - rect.right;
        float height = rectF.height();
        float left = rectF.left - ((innerWidth - rectF.width()) / 2.0f);
        float right = innerWidth + left;
        float top = rectF.top;
        float bottom = rectF.bottom;
        float topInner = top + radius;
        float leftInner = left + radius;
        path.moveTo(left, topInner);
        path.quadTo(left, top, leftInner, top);
        float rightInner = right - radius;
        path.lineTo(rightInner, top);
        path.quadTo(right, top, right, topInner);
        float bottomInner = bottom - radius;
        path.lineTo(right, bottomInner);
        path.quadTo(right, bottom, rightInner, bottom);
        path.lineTo(leftInner, bottom);
        path.quadTo(left, bottom, left, bottomInner);
        path.close();
    }

    /**
     * The first call switches bgPaint to SRC_ATOP, so the tint lands only on pixels already drawn,
     * and sets alphaEnabled so draw applies the alpha. Later calls only store the value; a later
     * dark_mode change puts OVERLAY or SCREEN back on bgPaint.
     */
    public final void setBlendAlpha(int alpha) {
        if (!this.alphaEnabled) {
            this.alphaEnabled = true;
            this.bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        this.alpha = alpha;
    }

    /**
     * BlurScrollListener passes the view's screen y here; the repaint shifts the bitmap up by that
     * amount.
     */
    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (!this.fullyOpaque) {
            return;
        }
        WallpaperBlurManager wallpaperBlurManager = this.blurManager;
        // Until a blurred bitmap exists, the unblurred source is drawn.
        Bitmap bitmap = wallpaperBlurManager.blurredBitmap;
        if (bitmap == null) {
            bitmap = wallpaperBlurManager.sourceBitmap;
        }
        boolean isUsingWallpaper = wallpaperBlurManager.isUsingWallpaper();
        Path path = this.path;
        float radius = this.cornerRadius;
        Paint paint = this.tintPaint;
        RectF rectF = this.bounds;
        if (!isUsingWallpaper && bitmap != null) {
            int type = this.type;
            // Types 1 to 4 blur only while their switch is on; all others except 6 and 7 fall
            // through to the flat color.
            if (type == 1 && this.blurDock || type == 2 && this.blurFolder || type == 3 && this.blurWidget || type == 4 && this.blurSearch || type == 6 || type == 7) {
                // The bitmap is drawn shifted by the view's position so the part behind the view
                // lines up: offsetX 50, shadowOffset 0 and offsetY 300 place it at (-50, -300).
                float left = (-this.offsetX) - this.shadowOffset;
                float top = -this.offsetY;
                if (rectF.isEmpty() || !this.boundsValid) {
                    rectF.set(0.0f, 0.0f, getBounds().width(), getBounds().height());
                }
                // The mask shape is the destination that SRC_IN clips the bitmap to; type 4 draws
                // no mask, so its bitmap lands only where the canvas already has pixels.
                if (type != 4) {
                    Paint maskPaint = this.maskPaint;
                    if (radius > 0.0f) {
                        buildRoundedPath(rectF, radius);
                        canvas.drawPath(path, maskPaint);
                    } else {
                        canvas.drawRect(rectF, maskPaint);
                    }
                }
                if (this.alphaEnabled) {
                    this.alphaPaint.setColor(this.alpha << 24);
                    this.bitmapPaint.setAlpha(this.alpha);
                }
                canvas.drawBitmap(bitmap, left, top, this.bitmapPaint);
                Paint bgPaint = this.bgPaint;
                // A zero tint color skips the overlay. Type 6 tints through tintPaint with its
                // current light or dark color, and other types use bgPaint.
                if (bgPaint.getColor() != 0) {
                    if (type == 6) {
                        paint.setColor(this.darkMode ? this.darkColor : this.lightColor);
                    } else {
                        paint = bgPaint;
                    }
                    if (radius > 0.0f) {
                        buildRoundedPath(rectF, radius);
                        canvas.drawPath(path, paint);
                        return;
                    }
                    canvas.drawRect(rectF, paint);
                }
                return;
            }
        }
        // Flat fallback: a live wallpaper, no bitmap at all, or blur off for this type.
        if (rectF.isEmpty() || !this.boundsValid) {
            rectF.set(0.0f, 0.0f, getBounds().width(), getBounds().height());
        }
        int color = this.darkMode ? this.darkColor : this.lightColor;
        // With blend alpha on, the color's own alpha is scaled by it: alpha 128 and blend alpha
        // 128 give 128*128/255 = 64.25, cast to 64.
        paint.setColor(this.alphaEnabled ? Color.argb((int) ((Color.alpha(color) * this.alpha) * 1.0f / 255.0f), Color.red(color), Color.green(color), Color.blue(color)) : color);
        if (radius > 0.0f) {
            buildRoundedPath(rectF, radius);
            canvas.drawPath(path, paint);
            return;
        }
        canvas.drawRect(rectF, paint);
    }

    /**
     * Registers with the manager so it can be told of new blurs, and takes the manager's current
     * horizontal scroll.
     */
    public final void attach() {
        WallpaperBlurManager wallpaperBlurManager = this.blurManager;
        wallpaperBlurManager.listeners.add(this);
        this.offsetX = wallpaperBlurManager.scrollOffset;
        OSBasicWidget widget = this.widget;
        if (widget != null) {
            widget.updatePosition();
        } else {
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Translucent, since the shape and tint leave parts see-through.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Re-reads the changed key from this.prefs rather than the passed instance, with the same
     * defaults as applyPreferences, then repaints; unknown keys only repaint.
     */
    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SharedPreferences sharedPreferences2 = this.prefs;
        switch (str) {
            case "preference_blur_dock":
                this.blurDock = sharedPreferences2.getBoolean(str, true);
                break;
            case "preference_blur_search":
                this.blurSearch = sharedPreferences2.getBoolean(str, true);
                break;
            case "preference_blur_folder":
                this.blurFolder = sharedPreferences2.getBoolean(str, false);
                break;
            case "dark_mode":
                // If darkMode and lastDarkMode differ, only lastDarkMode is refreshed and
                // forwarded, and the tint and repaint are left alone.
                if (this.darkMode != this.lastDarkMode) {
                    this.lastDarkMode = sharedPreferences2.getBoolean(str, false);
                    ViewGroup viewGroup = this.parent;
                    if (viewGroup != null) {
                        ((BlurLayout) viewGroup).setDarkMode(this.lastDarkMode);
                        return;
                    }
                    return;
                }
                this.darkMode = sharedPreferences2.getBoolean(str, false);
                this.lastDarkMode = this.darkMode;
                ViewGroup viewGroup2 = this.parent;
                if (viewGroup2 != null) {
                    ((BlurLayout) viewGroup2).setDarkMode(this.darkMode);
                }
                // Type 4 gets its own pair of fixed colors here, which differ from those
                // applyPreferences gives it.
                int color = this.type == 4 ? this.darkMode ? 218103808 : 234881023 : this.darkMode ? this.darkColor : this.lightColor;
                Paint paint = this.bgPaint;
                paint.setXfermode(new PorterDuffXfermode(this.darkMode ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN));
                paint.setColor(color);
                invalidateSelf();
                return;
            case "preference_blur_widget":
                this.blurWidget = sharedPreferences2.getBoolean(str, true);
                break;
        }
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // The value itself is not kept; getAlpha still returns the blend alpha.
        this.fullyOpaque = alpha == 255;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        try {
            super.setBounds(left, top, right, bottom);
        } catch (Throwable ignored) {
        }
    }

    /** draw() reads the manager's current blurred bitmap, so a new blur needs nothing refreshed here before the caller's invalidateSelf. */
    public final void updateBlur() {
    }
}
