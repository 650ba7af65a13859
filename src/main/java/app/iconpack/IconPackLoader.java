/*
 * Themes app icons with an icon pack: setIconPack resolves the package context and an app-filter
 * name, then loadAppFilter or parseAppFilter fill the component-to-drawable maps and the back,
 * mask, upon and colour-keyed layer tables. getIconForComponent then takes one of four routes: the
 * pack's own drawable, the adaptive-shape renderer, composeIcon's back/mask/upon layering, or a
 * mask-only path. The static maskBounds, offsetX, offsetY and maskShadowDrawable are shared by
 * every instance; they are computed from the first mask met and reused until setIconShape empties
 * maskBounds. The constructor must run first, and setIconPack must run before getIconForComponent,
 * because packageContext, themeContext and packageName are assigned there.
 */
package app.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

import app.colors.ColorPalette;
import app.config.ColorSchemeFactory;
import app.ralrorel.IconHelper;
import app.shape.AdaptiveIconShape;
import app.shape.ShapeCache;
import app.shape.ShapeRenderer;
import app.util.CollectionUtils;
import app.widget2.ErrorLogger;
import com.model.s.launcher.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import lombok.SneakyThrows;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class IconPackLoader {
    /**
     * Static and shared: holds the computeBounds result for the inverted mask, grown by one pixel
     * on each side. A width of 0 means "not yet computed", and both composeIcon and
     * getIconForComponent compute it only in that case.
     */
    public static Rect maskBounds = new Rect();
    /**
     * Horizontal centre of maskBounds as a fraction of the sample size, minus 0.5, so 0 means the
     * mask window is centred. For example, left 9, width 82 and size 100 give (9 + 41) / 100 - 0.5
     * = 0.
     */
    public static float offsetX = 0.0f;
    public static float offsetY = 0.0f;
    /**
     * The inverted mask. It is created only in getIconForComponent's mask-with-upon path, and only
     * while maskBounds is still empty; it is then drawn in the icon's corner colour behind the
     * icon.
     */
    public static BitmapDrawable maskShadowDrawable = null;
    /**
     * When non-null and not NONE, getIconForComponent sends icons through iconRenderer and skips
     * the back, mask and upon layers entirely.
     */
    public AdaptiveIconShape iconShape;
    /**
     * Picked from entries by iconThemeMatch in setIconPack. When set, its back, upon and mask
     * replace the pack-wide layers, and a null field removes that layer.
     */
    public IconEntry currentEntry;
    public boolean wallpaperAdapterActive;
    public ColorSchemeFactory colorAdapter;
    /**
     * Maps the first character of a key (as a one-character string) to the randomly chosen back,
     * so keys that share a first letter get the same back.
     */
    public HashMap backCharCache;
    public HashMap uponCharCache;
    public Context packageContext;
    public Context themeContext;
    public String packageName;
    /**
     * Direction depends on useComponentAsKey: component string to drawable name when true,
     * drawable name to component string when false.
     */
    public HashMap componentDrawableMap;
    /**
     * Component string to calendar prefix; getCalendarIconName appends the day of the month to the
     * prefix.
     */
    public HashMap calendarPrefixMap;
    /**
     * Component strings whose item drawable equals the clock drawable name checked in
     * parseAppFilter, stored with the value "exist".
     */
    public HashMap componentExistMap;
    public ArrayList backDrawables;
    /**
     * Set in parseAppFilter only when every loaded back has a white fallbackColor. When no colour
     * table exists, composeIcon tints this back with the icon's dominant colour.
     */
    public Drawable defaultBackDrawable;
    public ArrayList uponDrawables;
    /**
     * Attribute value (such as "iconback_red_type_var_shape") to drawable; one entry is chosen per
     * icon from the icon's HSV colour.
     */
    public HashMap backColorMap;
    public HashMap uponColorMap;
    /**
     * The first iconmask attribute that loads; entries can carry their own numbered masks.
     */
    public Drawable maskDrawable;
    public Random random;
    /**
     * Filled by loadDrawableCategories. Category titles are stored with a "<>" prefix between the
     * drawable names that belong to them.
     */
    public ArrayList drawableNames;
    public String themePackage;
    /**
     * Filename-to-drawable maps for backs (including iconback_match), masks and upons;
     * parseAppFilter builds entries from them after the parse.
     */
    public final HashMap backDrawableMap = new HashMap();
    public final HashMap maskDrawableMap = new HashMap();
    public final HashMap uponDrawableMap = new HashMap();
    /**
     * At most four entries, built for the unsuffixed names and the suffixes 1, 2 and 3;
     * iconThemeMatch indexes into this list.
     */
    public final ArrayList<IconEntry> entries = new ArrayList<>();
    /**
     * Read from the scale tag and multiplied by contentSizeScale before it reaches composeIcon. It
     * stays 1 when the tag is absent or its value does not parse.
     */
    public float scaleFactor = 1f;
    /**
     * When true, parseAppFilter loads layers through BitmapEffectUtils.loadIconDrawable from
     * themePackage; otherwise it loads them by resource id from packageContext.
     */
    public boolean useIconPack = true;
    /**
     * One-element holder for the "icon_shape_adapter_all_fpp" preference. When true, pack-supplied
     * icons are still reshaped whenever a shape is set.
     */
    public final Boolean[] allFppFlag = new Boolean[1];
    /**
     * Index into entries. setIconShape resets it to 0 for any shape that is not NONE.
     */
    public int iconThemeMatch = 0;
    /**
     * Hue buckets 0, 60, 120, 180, 240 and 320 mapped to colour backs, filled on the first lookup.
     * The list is re-sorted by the current icon's hue on every call.
     */
    public final SparseArray backColorSparse = new SparseArray();
    public final ArrayList backColorList = new ArrayList();
    /**
     * The same hue buckets, holding upon drawables, for getMatchedUponDrawable.
     */
    public final SparseArray uponColorSparse = new SparseArray();
    public final ArrayList uponColorList = new ArrayList();
    /**
     * Stays null if parser configuration fails; it is used only in loadAppFilter's asset fallback.
     */
    public DocumentBuilder documentBuilder;
    /**
     * Chooses the key direction of componentDrawableMap and whether setIconPack tries
     * loadDrawableCategories first.
     */
    public final boolean useComponentAsKey;
    public final ShapeRenderer iconRenderer;
    /**
     * Clamped to the range 0.8 to 1.2 in the constructor; it shrinks or grows the icon content
     * inside its layers.
     */
    public float contentSizeScale;
    public int strokeColor;
    public boolean strokeColorAutoFit;

    public IconPackLoader(Context context, boolean z) {
        try {
            // A configuration failure is swallowed and leaves documentBuilder null.
            this.documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException unused) {
        }
        this.useComponentAsKey = z;

        // The renderer works at 48 dp converted to pixels for this context's density.
        iconRenderer = new ShapeRenderer(context, BitmapEffectUtils.dpToPx(context, 48.0f));

        IconHelper.getCurrentShape(context);
        // Read before setIconShape runs, so a stored shape other than NONE overwrites this value
        // back to 0.
        iconThemeMatch = PreferenceManager.getDefaultSharedPreferences(context).getInt("icon_theme_match", 0);
        // A shape name of "none" by default; setIconShape also clears currentEntry and maskBounds
        // unless the shape is NONE.
        setIconShape(IconHelper.getShapeByName(PreferenceManager.getDefaultSharedPreferences(context).getString("theme_icon_shape", "none")));
        contentSizeScale = PreferenceManager.getDefaultSharedPreferences(context).getFloat("theme_content_size_scale", 1.0f);
        // Clamps the preference, e.g. 1.5 becomes 1.2 and 0.5 becomes 0.8.
        contentSizeScale = Math.max(0.8f, Math.min(1.2f, contentSizeScale));
        strokeColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("shape_stroke_color", 0);
        strokeColorAutoFit = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("shape_stroke_color_auto_fit", false);
        allFppFlag[0] = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("icon_shape_adapter_all_fpp", false);
    }

    /**
     * Loads the drawable with the given resource id.
     *
     * @param resources     A {@link Resources} for the package that the drawable should be loaded in
     * @param drawableResId The resource id of the drawable
     * @return The drawable or <code>null</code> if the drawable could not be loaded.
     */
    public static Drawable loadDrawable(final Resources resources, final int drawableResId) {
        // Any exception, including the resource-not-found failure for id 0, yields null, so
        // callers need only a null check.
        Drawable d = null;
        try {
            d = ResourcesCompat.getDrawable(resources, drawableResId, null);
        } catch (final Exception ignored) {
        }
        return d;
    }

    /**
     * Loads the platform's default app icon from system resources.
     */
    public static Drawable getDefaultIcon() {
        Resources res = Resources.getSystem();
        Drawable ret = null;
        try {
            // Catching Error as well as Exception keeps failures such as OutOfMemoryError from
            // escaping this call.
            ret = res.getDrawable(android.R.mipmap.sym_def_app_icon);
        } catch (Exception | Error ignored) {
        }
        if (ret == null) {
            ret = getDefaultIcon();
        }
        return ret;
    }

    /**
     * Layers iconBack (optionally tinted), icon (optionally masked and rescaled to fit the mask
     * window) and iconUpon onto a new bitmap the size of icon. It returns iconUpon when the back
     * is missing, and null when icon or upon is recycled. The icon argument is recycled before
     * returning, so callers pass a copy.
     */
    public static Bitmap composeIcon(Context context, Bitmap iconBack, Bitmap icon, Bitmap iconUpon, Bitmap iconMask, float scale, float contentSizeScale, boolean drawIconBack) {
        // Without a back there is nothing to compose on, so the upon bitmap is returned unchanged;
        // it may be null.
        if (iconBack == null || iconBack.isRecycled()) return iconUpon;
        if (icon == null || icon.isRecycled()) return null;
        if (iconUpon != null && iconUpon.isRecycled()) return null;

        int bitmapWidth, bitmapHeight;

        bitmapWidth = icon.getWidth();
        bitmapHeight = icon.getHeight();
        // The output takes the icon's size; back and upon are stretched to it.
        Bitmap result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        final DateTapListener autoRotateHelper = DateTapListener.getInstance(context);

        // Sample size from the DateTapListener instance's size field, capped at the mask width so
        // the bounds fractions below refer to the mask's own scale.
        int size = autoRotateHelper.size;
        if (iconMask != null) {
            size = Math.min(size, iconMask.getWidth());
        }

        // Runs once across all instances: a white canvas with the mask drawn in DST_OUT keeps
        // white only where the mask is transparent, i.e. where the icon shows through, and
        // computeBounds measures that area.
        if (maskBounds.width() == 0 && iconMask != null) {
            Bitmap temp = Bitmap.createBitmap(iconMask.getWidth(), iconMask.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(temp);
            tempCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            tempCanvas.drawColor(0xffffffff);

            Paint maskPaint = new Paint();
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            tempCanvas.setDensity(iconMask.getDensity());
            tempCanvas.drawBitmap(iconMask, 0, 0, maskPaint);

            maskBounds = autoRotateHelper.computeBounds(temp)[0];
            // Pads the bounds by one pixel per side, e.g. (10,10,90,90) becomes (9,9,91,91).
            maskBounds.top--;
            maskBounds.left--;
            maskBounds.right++;
            maskBounds.bottom++;
            // Centre of the window as a fraction of size, minus 0.5. For example, top 9, height 82
            // and size 100 give (9 + 41) / 100 - 0.5 = 0, i.e. no vertical shift.
            offsetY = 1f * (maskBounds.top + (maskBounds.height() >> 1)) / (float) size - 0.5f;
            offsetX = 1f * (maskBounds.left + (maskBounds.width() >> 1)) / (float) size - 0.5f;
        }

        // Fitting runs only when the mask bounds are known and a mask is supplied; otherwise
        // iconScale stays equal to scale.
        boolean fix = maskBounds.width() != 0 && iconMask != null;
        boolean force = false;
        float iconScale = scale;
        if (fix) {
            Rect[] bounds = autoRotateHelper.computeBounds(icon);
            int maxWidth = icon.getWidth();

            // Scales the icon's content bounds by the same cap so that both sides of each ratio
            // are fractions.
            int s = Math.min(autoRotateHelper.size, maxWidth);
            // Each ratio is the mask window's share of the mask divided by the content's share of
            // the icon. For example, a window of 0.8 and content of 0.6 give about 1.33, so the
            // icon must grow by a third to fill the window.
            float ratio1 = maskBounds.width() * 1.0f / (float) size / (bounds[0].width() * 1.0f / (float) s);
            float ratio2 = maskBounds.height() * 1.0f / (float) size / (bounds[0].height() * 1.0f / (float) s);

            // Taking the larger of the width and height ratios makes the content cover the window
            // in both directions.
            ratio1 = Math.max(ratio1, ratio2);

            float ratio3 = maskBounds.width() * 1.0f / (float) size / (bounds[1].width() * 1.0f / (float) s);
            float ratio4 = maskBounds.height() * 1.0f / (float) size / (bounds[1].height() * 1.0f / (float) s);

            ratio3 = Math.max(ratio3, ratio4);
            // The larger of the two bounds rectangles' ratios is the default scale; the non-square
            // case below uses the smaller one instead.
            float ratio = Math.max(ratio3, ratio1);

            // edges[0]: icon fills a square, edges[1]: suggested scale, edges[2]: round shape, edges[3]: corner color
            final float[] edges = new float[4];
            if (!icon.isRecycled()) {
                int height = icon.getHeight();
                int width = icon.getWidth();
                double topGap = 0.0;
                double diagonalGap = 0.0;
                int horizontalCount = 0;
                int cornerColor = -1;
                int verticalCount = 0;
                boolean verticalHit = false;
                boolean diagonalHit = false;
                // One pass samples the middle row, the middle column and the main diagonal. It
                // counts strong pixels (alpha at least 200) on the row and column, and measures
                // the transparent run from the top and from the top-left corner up to half the
                // width.
                for (int i = 0; i < width && i < height; i++) {
                    int pixel = icon.getPixel(i, height / 2);
                    if (pixel != 0 && Color.alpha(pixel) >= 200) {
                        horizontalCount++;
                    }
                    int half = width / 2;
                    int verticalPixel = icon.getPixel(half, i);
                    if (verticalPixel != 0 && Color.alpha(verticalPixel) >= 200) {
                        verticalCount++;
                    }
                    if (i < half) {
                        // topGap grows only until the first non-transparent pixel in the middle
                        // column; after that, verticalHit freezes it.
                        if (!verticalHit && Color.alpha(verticalPixel) == 0) {
                            topGap += 1.0;
                        } else {
                            verticalHit = true;
                        }
                    }
                    int diagonalPixel = icon.getPixel(i, i);
                    if (i < half) {
                        if (!diagonalHit && Color.alpha(diagonalPixel) == 0) {
                            // distance along the 45 degree diagonal
                            diagonalGap = i / Math.cos(0.7853981633974483);
                        } else {
                            if (!diagonalHit) {
                                // At the first opaque diagonal pixel, it samples four points
                                // mirrored around the centre and moved 4 px inward, unless that
                                // would pass the width.
                                int inset = i + 4 >= width ? 0 : 4;
                                int near = i + inset;
                                try {
                                    int topLeft = icon.getPixel(near, near);
                                    int farX = width - i - inset;
                                    int topRight = icon.getPixel(farX, near);
                                    int farY = height - i - inset;
                                    int bottomLeft = icon.getPixel(near, farY);
                                    int bottomRight = icon.getPixel(farX, farY);
                                    int maxRed = Math.max(Math.max(Color.red(topLeft), Color.red(bottomLeft)),
                                            Math.max(Color.red(topRight), Color.red(bottomRight)));
                                    int minRed = Math.min(Math.min(Color.red(topLeft), Color.red(bottomLeft)),
                                            Math.min(Color.red(topRight), Color.red(bottomRight)));
                                    int maxBlue = Math.max(Math.max(Color.blue(topLeft), Color.blue(bottomLeft)),
                                            Math.max(Color.blue(topRight), Color.blue(bottomRight)));
                                    int minBlue = Math.min(Math.min(Color.blue(topLeft), Color.blue(bottomLeft)),
                                            Math.min(Color.blue(topRight), Color.blue(bottomRight)));
                                    int maxGreen = Math.max(Math.max(Color.green(topLeft), Color.green(bottomLeft)),
                                            Math.max(Color.green(topRight), Color.green(bottomRight)));
                                    int minGreen = Math.min(Math.min(Color.green(topLeft), Color.green(bottomLeft)),
                                            Math.min(Color.green(topRight), Color.green(bottomRight)));
                                    // all four corners share the same color
                                    if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5
                                            && Math.abs(maxGreen - minGreen) <= 5) {
                                        cornerColor = topLeft;
                                    }
                                } catch (Exception e) {
                                    // An out-of-range getPixel throws IllegalArgumentException; it
                                    // is logged and cornerColor stays -1.
                                    e.printStackTrace();
                                }
                            }
                            diagonalHit = true;
                        }
                    }
                }
                // The diagonal equals width times about 1.414. A circle has the same
                // centre-to-edge distance along the column and along the diagonal: a radius-40
                // circle in 100 px gives 50 - 10 = 40 and roughly 70.7 - 30.7 = 40.
                double diagonal = width / Math.cos(0.7853981633974483);
                if (Math.abs((int) (width / 2 - topGap) - (int) (diagonal / 2.0 - diagonalGap)) < 4) {
                    edges[2] = 1.0f;
                } else {
                    edges[2] = -1.0f;
                }
                float horizontalRatio = horizontalCount * 1.0f / width;
                float heightF = height;
                float verticalRatio = verticalCount * 1.0f / heightF;
                // Squareness test: the row and column opaque fractions must agree within 0.013 and
                // both exceed 0.45. For example, 90 of 100 pixels on each line passes, while 90
                // against 70 fails.
                if (Math.abs(horizontalRatio - verticalRatio) < 0.013f && Math.min(horizontalRatio, verticalRatio) > 0.45f) {
                    edges[0] = 1.0f;
                } else {
                    edges[0] = -1.0f;
                }
                // Suggested scale is 1.05 divided by the smaller opaque fraction, e.g. 60 of 100
                // gives 1.75; round shapes get 1.3 times that.
                float suggestedScale = edges[1] = 1.05f / (Math.min(verticalCount, horizontalCount) * 1.0f / heightF);
                if (edges[2] == 1.0f) {
                    edges[1] = suggestedScale * 1.3f;
                }
                edges[3] = cornerColor;
            }
            // Icons that do not fill a square are shrunk to the smaller ratio times 0.8, and force
            // skips the mask cut further down.
            if (edges[0] != 1f) {
                force = true;
                ratio = Math.min(ratio3, ratio1) * 0.80f;
            } else {
                try {
                    // Square icons try shape extraction; on success the extracted bitmap replaces
                    // icon and is drawn at scale 1.
                    Bitmap shapeIcon = ShapeRenderer.extractShape(icon);
                    if (shapeIcon != null) {
                        icon = shapeIcon;
                        ratio = 1.0f;
                    }
                } catch (Exception ignored) {
                }
                // Round icons that were not extracted lose 0.085 of scale, e.g. 1.2 becomes 1.115.
                if (ratio != 1.0f && edges[2] == 1f) ratio -= 0.085f;
            }
            iconScale = ratio;
        }

        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();

        int backgroundWidth = iconBack.getWidth();
        int backgroundHeight = iconBack.getHeight();

        int iconWidth = icon.getWidth();
        int iconHeight = icon.getHeight();
        // Uses ceil so that, for example, 100 px at scale 0.875 gives 88 rather than 87.
        int iconScaledWidth = (int) Math.ceil(iconWidth * iconScale);
        int iconScaledHeight = (int) Math.ceil(iconHeight * iconScale);

        Rect rectBack = new Rect(0, 0, backgroundWidth, backgroundHeight);
        Rect rectCanvas = new Rect(0, 0, bitmapWidth, bitmapHeight);

        // Source inset from contentSizeScale. For example, 0.9 and 192 px give (0.1 * 192 / 2) =
        // 9.6, truncated to 9, cropping 9 px per side; 1.1 gives -9, which reaches past the bitmap
        // and shrinks the content.
        int offset = (int) ((1f - contentSizeScale) * iconWidth / 2f);
        Rect rectIcon = new Rect(offset, offset, iconWidth - offset, iconHeight - offset);

        int maskRegionW = (int) (iconWidth * scale);
        int maskRegionH = (int) (iconHeight * scale);
        // A centred rectangle sized by the scale argument, not iconScale. For example, 192 px at
        // 0.9 gives a width of 172 and the rectangle (10,10,182,182).
        Rect rectIcon22 = new Rect((bitmapWidth - maskRegionW) / 2, (bitmapHeight - maskRegionH) / 2, (bitmapWidth + maskRegionW) / 2, (bitmapHeight + maskRegionH) / 2);

        int oX = 0;
        int oY = 0;
        if (iconMask != null) {
            oY = (int) Math.ceil(bitmapHeight * offsetY);
            // Shifts the icon toward the mask window's centre using the shared offsets.
            oX = (int) Math.ceil(bitmapWidth * offsetX);
        }
        // The left and top edges come from PathUtils.centerOffset with the same inputs the right
        // and bottom edges use, i.e. (canvas + scaled) / 2 plus the offset.
        Rect rectResult = new Rect(PathUtils.centerOffset(bitmapWidth, iconScaledWidth, 2, oX), PathUtils.centerOffset(bitmapHeight, iconScaledHeight, 2, oY), (bitmapWidth + iconScaledWidth) / 2 + oX, (bitmapHeight + iconScaledHeight) / 2 + oY);

        if (drawIconBack) {
            int dominantColor = CollectionUtils.dominantColor(icon);
            if (dominantColor == 0xff123456) dominantColor = CollectionUtils.fallbackColor(icon);
            // SRC_IN keeps the back's alpha but replaces its colour with the icon's dominant
            // colour. When dominantColor returns 0xff123456, fallbackColor is used instead.
            paint.setColorFilter(new PorterDuffColorFilter(dominantColor, PorterDuff.Mode.SRC_IN));
        }

        int oldDensity = canvas.getDensity();
        // Canvas density follows each layer's density while that layer is drawn, and is restored
        // afterwards.
        canvas.setDensity(iconBack.getDensity());
        canvas.drawBitmap(iconBack, rectBack, rectCanvas, paint);
        canvas.setDensity(oldDensity);
        // Clears the tint so that it affects only the back and not the icon or upon layers.
        paint.setColorFilter(null);

        Bitmap iconBitmap = icon;
        if (iconMask != null && !iconMask.isRecycled()) {
            iconWidth = icon.getWidth();
            iconHeight = icon.getHeight();
            iconBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(iconBitmap);
            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint maskPaint = new Paint();
            int maskWidth = iconMask.getWidth();
            int maskHeight = iconMask.getHeight();
            // The icon is drawn into rectResult on a fresh bitmap, so the fitted scale and mask
            // offset apply before the cut.
            maskCanvas.drawBitmap(icon, new Rect(0, 0, iconWidth, iconHeight), rectResult, maskPaint);

            if (!force) {
                Rect borders = new Rect(0, 0, maskWidth, maskHeight);
                iconBitmap.setHasAlpha(true);
                // DST_OUT erases the icon wherever the mask (stretched over the whole bitmap) is
                // opaque.
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                int maskDensity = maskCanvas.getDensity();
                maskCanvas.setDensity(iconMask.getDensity());
                maskCanvas.drawBitmap(iconMask, borders, new Rect(0, 0, iconWidth, iconHeight), maskPaint);
                maskCanvas.setDensity(maskDensity);
            }
            if (!icon.isRecycled()) {
                // The input icon has been copied into iconBitmap by now, so it is recycled here.
                icon.recycle();
            }
        }
        canvas.setDensity(iconBitmap.getDensity());
        if (iconMask != null && force == false) {
            // The masked bitmap is already fitted, so it is copied at 1:1 apart from the
            // contentSizeScale crop; unmasked or forced icons are mapped into rectIcon22 instead.
            canvas.drawBitmap(iconBitmap, rectIcon, rectIcon, paint);
        } else {
            canvas.drawBitmap(iconBitmap, rectIcon, rectIcon22, paint);
        }
        canvas.setDensity(oldDensity);
        if (iconUpon != null) {
            int uponWidth = iconUpon.getWidth();
            int uponHeight = iconUpon.getHeight();
            canvas.setDensity(iconUpon.getDensity());
            // The upon layer is stretched over the whole canvas and drawn last, on top.
            canvas.drawBitmap(iconUpon, new Rect(0, 0, uponWidth, uponHeight), rectCanvas, paint);
            canvas.setDensity(oldDensity);
        }
        if (!icon.isRecycled()) {
            // Without a mask, iconBitmap is the same object as icon, so recycling is safe only now
            // that drawing is done.
            icon.recycle();
        }
        return result;
    }

    /**
     * Looks up the component's calendar prefix, appends today's day of the month (1 to 31), and
     * returns that name only if packageContext's resources hold a drawable by that name in
     * packageName. For example, prefix "cal_" on the 7th gives "cal_7".
     */
    public final String getCalendarIconName(String key) {
        if (calendarPrefixMap == null) return null;
        String calendarKey = null;
        String prefix = (String) calendarPrefixMap.get(key);
        if (prefix == null) return calendarKey;
        int drawableId;
        String number;
        try {
            number = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } catch (Exception ignored) {
            number = "31";
        }
        calendarKey = (new StringBuilder()).append(prefix).append(number).toString();
        drawableId = packageContext.getResources().getIdentifier(calendarKey, "drawable", packageName);
        return drawableId > 0 ? calendarKey : null;
    }

    public final Drawable getRandomBackDrawable(String key) {
        char drawableIndex = 'a';
        // A null or empty key falls back to the 'a' slot.
        if (!TextUtils.isEmpty(key)) drawableIndex = key.charAt(0);
        if (backCharCache == null) backCharCache = new HashMap();
        Drawable drawable = (Drawable) backCharCache.get(String.valueOf(drawableIndex));
        if (drawable != null) {
            return drawable;
        }
        if (backDrawables == null) {
            return null;
        }
        final int count = backDrawables.size();

        if (count == 0) {
            return null;
        }

        // A single back is returned without touching the cache or Random.
        if (count == 1) {
            return (Drawable) backDrawables.get(0);
        }
        if (random == null) {
            random = new Random();
        }

        // The random pick is cached per first character only when key is non-null, so later keys
        // with that letter reuse it.
        int index = random.nextInt(count);
        drawable = (Drawable) backDrawables.get(index);
        if (key != null) {
            backCharCache.put(String.valueOf(drawableIndex), drawable);
        }

        return drawable;
    }

    /**
     * Chooses an upon from uponColorMap by the bitmap's colour: value at most 0.25 gives black,
     * saturation below 0.2 with value above 0.75 gives white, and anything else goes to a hue
     * bucket. It then falls back to white, black and finally a random upon in the 'a' slot.
     * uponColorMap must be non-null.
     */
    public final Drawable getMatchedUponDrawable(Bitmap bitmap) {
        int iconColor = CollectionUtils.dominantColor(bitmap);
        final int preColor = iconColor != 0xff123456 ? iconColor : CollectionUtils.fallbackColor(bitmap);
        // Alpha is forced to full before the HSV conversion.
        iconColor = 0xff000000 | preColor;
        final float[] pixel = new float[3];
        Color.colorToHSV(iconColor, pixel);
        Drawable uponDrawable = null;
        if (pixel[2] <= 0.25) {
            uponDrawable = (Drawable) uponColorMap.get("iconupon_black_type_var_shape");
        } else if (pixel[1] < 0.2 && pixel[2] > 0.75) {
            uponDrawable = (Drawable) uponColorMap.get("iconupon_white_type_var_shape");
        } else {
            int hue = (int) pixel[0];
            SparseArray hueMap = this.uponColorSparse;
            if (uponColorSparse.size() == 0) {
                hueMap.put(0, uponColorMap.get("iconupon_red_type_var_shape"));
                hueMap.put(60, uponColorMap.get("iconupon_yellow_type_var_shape"));
                hueMap.put(120, uponColorMap.get("iconupon_green_type_var_shape"));
                hueMap.put(180, uponColorMap.get("iconupon_cyan_type_var_shape"));
                hueMap.put(240, uponColorMap.get("iconupon_blue_type_var_shape"));
                hueMap.put(320, uponColorMap.get("iconupon_purple_type_var_shape"));
                ArrayList hueList = this.uponColorList;
                hueList.add(0);
                hueList.add(60);
                hueList.add(120);
                hueList.add(180);
                hueList.add(240);
                hueList.add(320);
            }
            // The bucket list is sorted by a comparator built from this hue, and the first bucket
            // holding a drawable wins; buckets whose names were absent hold null and are skipped.
            Collections.sort(this.uponColorList, new CalendarGridAdapter(hue, 0));
            for (int i = 0; i < uponColorList.size(); i++) {
                uponDrawable = (Drawable) hueMap.get(((Integer) uponColorList.get(i)).intValue());
                if (uponDrawable != null) {
                    break;
                }
            }
        }

        if (uponDrawable == null) {
            uponDrawable = (Drawable) uponColorMap.get("iconupon_white_type_var_shape");
        }
        if (uponDrawable == null) {
            uponDrawable = (Drawable) uponColorMap.get("iconupon_black_type_var_shape");
        }
        if (uponDrawable == null) {
            // An empty key uses the 'a' slot of uponCharCache.
            uponDrawable = getRandomUponDrawable("");
        }
        return uponDrawable;
    }

    /**
     * Get the themed icon for the given component.
     *
     * @param key The first character of this key selects the cached back and upon images.
     */
    public final Drawable getIconForComponent(final Context context, Drawable drawable, final String key, final ComponentName componentName) {
        // The lookup name is today's calendar drawable if the component has one, else the drawable
        // mapped to ComponentName.toString(). It matches only when the map was filled with
        // component keys.
        String cleanKey;
        if (componentName != null) {
            try {
                cleanKey = componentName.toString();
                String calendarKey = getCalendarIconName(cleanKey);
                cleanKey = calendarKey != null ? calendarKey : componentDrawableMap != null && componentDrawableMap.containsKey(cleanKey) ? (String) componentDrawableMap.get(cleanKey) : null;
            } catch (Exception ignored) {
                cleanKey = null;
            }
        } else {
            cleanKey = null;
        }

        if (!TextUtils.isEmpty(cleanKey)) {
            // The drawable is first loaded from themePackage; for the suffixed theme package
            // compared below, it is then looked up by name in the caller's own resources.
            Drawable iconDrawable = BitmapEffectUtils.loadIconDrawable(cleanKey, themePackage);
            if (iconDrawable == null && TextUtils.equals(themePackage, this.packageName + ".ios")) {
                final Resources resources = context.getResources();
                final String pkgName = this.packageName;
                if (resources != null && !TextUtils.isEmpty(cleanKey)) {
                    final int resource = resources.getIdentifier(cleanKey, "drawable", pkgName);
                    if (0 != resource) {
                        try {
                            iconDrawable = resources.getDrawable(resource);
                        } catch (final Exception | Error ignored) {
                        }
                        // A name that resolves to an id but fails to load gives the platform
                        // default icon instead of null.
                        if (iconDrawable == null) iconDrawable = getDefaultIcon();
                    }
                }
            }

            if (iconDrawable != null) {
                Bitmap iconBitmap = BitmapEffectUtils.toBitmap(iconDrawable, this.themeContext);
                drawable = new BitmapDrawable(this.themeContext.getResources(), iconBitmap);
                // Pack icons are returned as they are unless a shape is set and allFppFlag is
                // true; in that case the converted drawable goes on to the shape renderer.
                if (iconShape == null || iconShape == AdaptiveIconShape.NONE || allFppFlag[0] == null || !allFppFlag[0]) {
                    return drawable;
                }
            }
        }

        if (iconShape != null && iconShape != AdaptiveIconShape.NONE) {
            // Update cached paths if shape changed
            if (ShapeCache.cachedShapeKey != iconShape) {
                ShapeCache.cachedPaths = ShapeCache.buildPaths(iconShape);
                ShapeCache.cachedShapeKey = iconShape;
            }

            if (drawable != null) {
                Bitmap iconBitmap;
                try {
                    // Only a BitmapDrawable can be copied; any other drawable fails the cast, and
                    // the input drawable is returned. The copy is mutable so the renderer may draw
                    // on it.
                    iconBitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                } catch (Exception ignored) {
                    return drawable;
                }
                String pkg = "";
                String cls = "";
                if (componentName != null) {
                    pkg = componentName.getPackageName();
                    cls = componentName.getClassName();
                }

                final ColorPalette fallbackAccent = new ColorPalette(16);
                // With a null componentName, empty package and class names are passed to the
                // renderer.
                Bitmap shapedBitmap = iconRenderer.render(pkg, cls, iconBitmap, iconShape, fallbackAccent, contentSizeScale, strokeColor);
                if (shapedBitmap != null) {
                    return new BitmapDrawable(themeContext.getResources(), shapedBitmap);
                }
            }
            // A null drawable or a null render result yields the platform default icon.
            return getDefaultIcon();
        }

        // Layering path: back and upon are picked per first key character before checking whether
        // any back source exists.
        BitmapDrawable backDrawable = (BitmapDrawable) getRandomBackDrawable(key);
        BitmapDrawable defaultBack = (BitmapDrawable) defaultBackDrawable;
        final HashMap backColorFilter = backColorMap;
        BitmapDrawable maskDrawable = (BitmapDrawable) this.maskDrawable;
        Bitmap drawableMask = maskDrawable == null ? null : maskDrawable.getBitmap();
        BitmapDrawable uponDrawable = (BitmapDrawable) getRandomUponDrawable(key);
        final HashMap uponColorFilter = uponColorMap;
        IconEntry entry = currentEntry;

        // Composition runs when there is no entry or the entry has a back, and at least one back
        // source is present (random, default, colour table or entry back).
        if ((entry == null || entry.back != null)
                && (backDrawable != null || defaultBack != null || CollectionUtils.hasEntries(backColorFilter)
                || (currentEntry != null && currentEntry.back != null))) {
            Bitmap iconBitmap;
            try {
                iconBitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception ignored) {
                return drawable;
            }

            boolean allowRandomBack;
            Bitmap backBitmap;
            // Colour-table backs use the same value, saturation and hue-bucket rules as
            // getMatchedUponDrawable, with a ScheduleLayoutManager comparator for the bucket
            // order.
            if (CollectionUtils.hasEntries(backColorFilter)) {
                final int dominantColor = CollectionUtils.dominantColor(iconBitmap);
                final int preColor = dominantColor != 0xff123456 ? dominantColor : CollectionUtils.fallbackColor(iconBitmap);
                final int color = preColor | 0xff000000;
                final float[] pixel = new float[3];
                Color.colorToHSV(color, pixel);
                Drawable resultColor = null;
                if (pixel[2] <= 0.25) {
                    resultColor = (Drawable) backColorMap.get("iconback_black_type_var_shape");
                } else if (pixel[1] < 0.2 && pixel[2] > 0.75) {
                    resultColor = (Drawable) backColorMap.get("iconback_white_type_var_shape");
                } else {
                    final int hue = (int) pixel[0];
                    final SparseArray hueMap = backColorSparse;
                    if (hueMap.size() == 0) {
                        // This signifies first time through this code.
                        hueMap.put(0, backColorMap.get("iconback_red_type_var_shape"));
                        hueMap.put(60, backColorMap.get("iconback_yellow_type_var_shape"));
                        hueMap.put(120, backColorMap.get("iconback_green_type_var_shape"));
                        hueMap.put(180, backColorMap.get("iconback_cyan_type_var_shape"));
                        hueMap.put(240, backColorMap.get("iconback_blue_type_var_shape"));
                        hueMap.put(320, backColorMap.get("iconback_purple_type_var_shape"));
                        final ArrayList hueList = backColorList;
                        hueList.add(0);
                        hueList.add(60);
                        hueList.add(120);
                        hueList.add(180);
                        hueList.add(240);
                        hueList.add(320);
                    }
                    Collections.sort(backColorList, new ScheduleLayoutManager(hue, 0));
                    for (int i = 0; i < backColorList.size(); i++) {
                        resultColor = (Drawable) hueMap.get(((Integer) backColorList.get(i)).intValue());
                        if (resultColor != null) {
                            break;
                        }
                    }
                }
                if (resultColor == null) resultColor = (Drawable) backColorMap.get("iconback_white_type_var_shape");
                if (resultColor == null) resultColor = (Drawable) backColorMap.get("iconback_black_type_var_shape");

                // If no colour back matched, a random back in the 'a' slot is used.
                backDrawable = (BitmapDrawable) (resultColor == null ? getRandomBackDrawable("") : resultColor);
                backBitmap = backDrawable.getBitmap();
                // This flag is passed to composeIcon as drawIconBack, so only the default back is
                // tinted with the icon's colour.
                allowRandomBack = false;
            } else if (defaultBack != null) {
                backBitmap = defaultBack.getBitmap();
                allowRandomBack = true;
            } else {
                if (backDrawable != null) {
                    backBitmap = backDrawable.getBitmap();
                } else {
                    backBitmap = null;
                }
                allowRandomBack = false;
            }

            Bitmap uponBitmap;
            if (CollectionUtils.hasEntries(uponColorFilter)) {
                uponBitmap = ((BitmapDrawable) getMatchedUponDrawable(iconBitmap)).getBitmap();
            } else if (uponDrawable == null) {
                uponBitmap = null;
            } else {
                uponBitmap = uponDrawable.getBitmap();
            }

            if (currentEntry != null) {
                // An entry replaces all three layers, mask included; a missing entry field removes
                // that layer.
                backBitmap = currentEntry.back != null ? ((BitmapDrawable) currentEntry.back).getBitmap() : null;
                uponBitmap = currentEntry.upon != null ? ((BitmapDrawable) currentEntry.upon).getBitmap() : null;
                drawableMask = currentEntry.mask != null ? ((BitmapDrawable) currentEntry.mask).getBitmap() : null;
            }

            Bitmap iconCopy;
            try {
                // composeIcon recycles its icon argument, so it gets a second copy.
                iconCopy = iconBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception ignored) {
                return drawable;
            }
            Bitmap composed = null;
            try {
                // The layer scale is scaleFactor times contentSizeScale, e.g. 0.8 * 1.1 = 0.88.
                // Any exception inside composeIcon leaves composed null.
                composed = composeIcon(context, backBitmap, iconCopy, uponBitmap, drawableMask, scaleFactor * contentSizeScale, contentSizeScale, allowRandomBack);
            } catch (Exception ignored) {
            }
            if (composed != null) {
                return new BitmapDrawable(themeContext.getResources(), composed);
            }
            // A null result (for example no back and no upon) gives the platform default icon.
            return getDefaultIcon();
        }

        // With neither a pack mask nor an entry mask, the drawable is only converted to a bitmap
        // drawable.
        if (maskDrawable == null && (currentEntry == null || currentEntry.mask == null)) {
            Bitmap iconBitmap = BitmapEffectUtils.toBitmap(drawable, this.themeContext);
            return new BitmapDrawable(themeContext.getResources(), iconBitmap);
        }

        Bitmap iconBitmap;
        try {
            iconBitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception ignored) {
            return drawable;
        }

        Bitmap uponBitmap;
        if (currentEntry != null && currentEntry.mask != null) {
            uponBitmap = currentEntry.upon != null ? ((BitmapDrawable) currentEntry.upon).getBitmap() : null;
            // An entry mask takes priority over the pack mask, together with the entry's upon.
            drawableMask = ((BitmapDrawable) currentEntry.mask).getBitmap();
        } else if (uponColorFilter != null && uponColorFilter.size() > 0) {
            uponBitmap = ((BitmapDrawable) getMatchedUponDrawable(iconBitmap)).getBitmap();
        } else if (uponDrawable == null) {
            uponBitmap = null;
        } else {
            uponBitmap = uponDrawable.getBitmap();
        }

        // Shape extraction here depends on the static BitmapEffectUtils flag rather than on an
        // edge test.
        if (BitmapEffectUtils.shapeExtractionEnabled) {
            Bitmap shapeIcon = ShapeRenderer.extractShape(iconBitmap);
            if (shapeIcon != null) {
                iconBitmap = shapeIcon;
            }
        }

        if (uponBitmap == null) {
            float sizeScale = contentSizeScale;
            int width = iconBitmap.getWidth();
            int height = iconBitmap.getHeight();
            // Inset uses the full width: 0.9 on 192 px gives 19 px per side, twice what
            // composeIcon's crop gives.
            int inset = (int) ((1.0f - sizeScale) * width);
            Rect rect = new Rect(inset, inset, width - inset, height - inset);
            if (drawableMask != null && !drawableMask.isRecycled()) {
                int iconWidth = iconBitmap.getWidth();
                int iconHeight = iconBitmap.getHeight();
                Bitmap masked = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(masked);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Paint paint = new Paint();
                int maskWidth = drawableMask.getWidth();
                int maskHeight = drawableMask.getHeight();
                // The icon is drawn into the inset rectangle, then the mask cuts it with DST_OUT
                // over the full size.
                canvas.drawBitmap(iconBitmap, new Rect(0, 0, iconWidth, iconHeight), rect, paint);
                Rect maskRect = new Rect(0, 0, maskWidth, maskHeight);
                masked.setHasAlpha(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawBitmap(drawableMask, maskRect, new Rect(0, 0, iconWidth, iconHeight), paint);
                if (!iconBitmap.isRecycled()) {
                    iconBitmap.recycle();
                }
                iconBitmap = masked;
            }
        } else if (iconBitmap != null && drawableMask != null && !drawableMask.isRecycled()) {
            // Edge parameters: edges[0] and edges[2] choose the branch below, and edges[3] gives
            // the fill colour.
            float[] edges = BitmapEffectUtils.computeEdgeParams(iconBitmap);
            // Computes maskBounds once, as composeIcon does, but also keeps the inverted mask as
            // maskShadowDrawable.
            if (maskBounds.width() == 0) {
                Bitmap inverted = Bitmap.createBitmap(drawableMask.getWidth(), drawableMask.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(inverted);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawColor(0xffffffff);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.setDensity(drawableMask.getDensity());
                canvas.drawBitmap(drawableMask, 0, 0, paint);
                maskShadowDrawable = new BitmapDrawable(context.getResources(), inverted);
                maskBounds = DateTapListener.getInstance(context).computeBounds(inverted)[0];
                maskBounds.top--;
                maskBounds.left--;
                maskBounds.right++;
                maskBounds.bottom++;
            }
            float maxRatio;
            float minRatio;
            if (maskBounds.width() != 0) {
                Rect[] bounds = DateTapListener.getInstance(context).computeBounds(iconBitmap);
                // Each ratio is the mask window's share of the mask divided by the icon content's
                // share of the bitmap, e.g. 0.8 / 0.6 ≈ 1.33.
                float widthRatio = maskBounds.width() * 1.0f / drawableMask.getWidth() / (bounds[0].width() * 1.0f / iconBitmap.getWidth());
                float heightRatio = maskBounds.height() * 1.0f / drawableMask.getHeight() / (bounds[0].height() * 1.0f / iconBitmap.getHeight());
                maxRatio = Math.max(widthRatio, heightRatio);
                minRatio = Math.min(widthRatio, heightRatio);
            } else {
                maxRatio = 1.0f;
                minRatio = 1.0f;
            }
            Canvas canvas = new Canvas();
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Rect rect = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
            // When edges[0] is positive and the shape is not flagged round, the icon is enlarged
            // by maxRatio about its centre, cut by the mask and covered by the upon.
            if (edges[0] > 0.0f && edges[2] != 1.0f) {
                BitmapDrawable iconDrawable = new BitmapDrawable(iconBitmap);
                iconDrawable.setBounds(rect);
                iconBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(iconBitmap);
                canvas.save();
                canvas.scale(maxRatio, maxRatio, rect.width() / 2, rect.height() / 2);
                iconDrawable.draw(canvas);
                canvas.restore();
                BitmapDrawable maskOverlay = new BitmapDrawable(drawableMask);
                maskOverlay.setBounds(rect);
                maskOverlay.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                maskOverlay.draw(canvas);
                int uponWidth = uponBitmap.getWidth();
                int uponHeight = uponBitmap.getHeight();
                canvas.drawBitmap(uponBitmap, new Rect(0, 0, uponWidth, uponHeight), rect, null);
            } else {
                BitmapDrawable iconDrawable = new BitmapDrawable(iconBitmap);
                iconDrawable.setBounds(rect);
                iconBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(iconBitmap);
                canvas.save();
                if (maskShadowDrawable != null) {
                    // fill the mask area with the icon's corner color behind the icon
                    maskShadowDrawable.setBounds(rect);
                    // The cast turns a cornerColor of -1 into opaque white.
                    maskShadowDrawable.setColorFilter((int) edges[3], PorterDuff.Mode.SRC_ATOP);
                    maskShadowDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    maskShadowDrawable.draw(canvas);
                }
                // For example, a minRatio of 1.0 draws the icon at 80% around the centre.
                float contentScale = minRatio * 0.8f;
                canvas.scale(contentScale, contentScale, rect.width() / 2, rect.height() / 2);
                iconDrawable.draw(canvas);
                canvas.restore();
                int uponWidth = uponBitmap.getWidth();
                int uponHeight = uponBitmap.getHeight();
                canvas.drawBitmap(uponBitmap, new Rect(0, 0, uponWidth, uponHeight), rect, null);
            }
        }
        // A null bitmap falls back to the platform default icon.
        drawable = iconBitmap != null ? new BitmapDrawable(themeContext.getResources(), iconBitmap) : getDefaultIcon();
        return drawable;
    }

    /**
     * Same selection as getRandomBackDrawable, except that the random pick is cached even for a
     * null key, which uses the 'a' slot.
     */
    public final Drawable getRandomUponDrawable(String str) {
        char cCharAt = 'a';
        if (!TextUtils.isEmpty(str)) {
            cCharAt = str.charAt(0);
        }
        if (uponCharCache == null) {
            uponCharCache = new HashMap();
        }
        Drawable drawable = (Drawable) uponCharCache.get(String.valueOf(cCharAt));
        if (drawable != null) {
            return drawable;
        }
        if (uponDrawables == null) {
            return null;
        }
        int iSize = uponDrawables.size();
        if (iSize == 0) {
            return null;
        }
        if (iSize == 1) {
            return (Drawable) uponDrawables.get(0);
        }
        if (random == null) {
            random = new Random();
        }
        Drawable drawable2 = (Drawable) uponDrawables.get(random.nextInt(iSize));
        uponCharCache.put(String.valueOf(cCharAt), drawable2);
        return drawable2;
    }

    public final void loadAppFilter(String appFilterName) throws IOException, SAXException {
        // Maps are cleared rather than recreated, so references to them elsewhere stay valid;
        // parseAppFilter needs all three to be non-null.
        if (componentDrawableMap == null) {
            componentDrawableMap = new HashMap(20);
        } else {
            componentDrawableMap.clear();
        }
        if (calendarPrefixMap == null) {
            calendarPrefixMap = new HashMap(20);
        } else {
            calendarPrefixMap.clear();
        }
        if (componentExistMap == null) {
            componentExistMap = new HashMap(20);
        } else {
            componentExistMap.clear();
        }
        try {
            // parseAppFilter handles tag errors itself, so this fallback runs mainly when the xml
            // resource named appFilterName cannot be opened.
            parseAppFilter(appFilterName);
        } catch (Exception ignored) {

            // Try looking in the assets fallback
            InputStream inputStream = null;
            try {
                // The fallback reads appfilter.xml from packageContext's assets, and then from a
                // raw resource.
                inputStream = packageContext.getAssets().open("appfilter.xml");
            } catch (Exception ignored1) {
                try {
                    int id = packageContext.getResources().getIdentifier("appfilter.xml", "raw", packageName);
                    inputStream = packageContext.getResources().openRawResource(id);
                } catch (Exception ignored2) {
                }
            }

            // DOM parse of the fallback file; parse failures propagate as IOException or
            // SAXException.
            final Document document = documentBuilder.parse(inputStream);
            final Element resources = document.getDocumentElement();

            final NodeList items = resources.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                final Element item = (Element) items.item(i);
                final String component = item.getAttribute("component");
                final String drawableStr = item.getAttribute("drawable");

                if (useComponentAsKey) {
                    componentDrawableMap.put(component, drawableStr);
                } else componentDrawableMap.put(drawableStr, component);
            }

            final NodeList calendars = resources.getElementsByTagName("calendar");
            for (int i = 0; i < calendars.getLength(); i++) {
                final Element calendar = (Element) calendars.item(i);
                final String component = calendar.getAttribute("component");
                final String prefix = calendar.getAttribute("prefix");
                calendarPrefixMap.put(component, prefix);
                // Registers the names for days 1 to 31. With component keys, each put overwrites
                // the last, so only prefix + 31 remains for that component.
                for (int j = 1; j <= 31; j++) {
                    if (useComponentAsKey) componentDrawableMap.put(component, prefix + j);
                    else componentDrawableMap.put(prefix + j, component);
                }
            }

            final NodeList backs = resources.getElementsByTagName("iconback");
            // Backs are read only from the first iconback element and only when none are loaded
            // yet; every attribute value is treated as a drawable name.
            if (backs != null && backs.getLength() > 0 && backDrawables == null) {
                backDrawables = new ArrayList(4);

                final PackageManager packageManager = packageContext.getPackageManager();
                Resources appfilterResources = null;
                try {
                    appfilterResources = packageManager.getResourcesForApplication(this.packageName);
                } catch (PackageManager.NameNotFoundException ignored1) {
                }
                final Element items1 = (Element) backs.item(0);
                Drawable d = null;
                final NamedNodeMap nodeMap = items1.getAttributes();
                for (int i = 0; i < nodeMap.getLength(); i++) {
                    final String name = nodeMap.item(i).getNodeName();
                    final String filename = items1.getAttribute(name);
                    int id = appfilterResources.getIdentifier(filename, "drawable", this.packageName);
                    d = loadDrawable(appfilterResources, id);
                    if (d != null) {
                        backDrawables.add(d);
                    }
                }
            }

            final NodeList uponsN = resources.getElementsByTagName("iconupon");
            if (uponsN != null && uponsN.getLength() > 0 && uponDrawables == null) {
                uponDrawables = new ArrayList(4);

                final PackageManager packageManager = packageContext.getPackageManager();
                Resources appfilterResources = null;
                try {
                    appfilterResources = packageManager.getResourcesForApplication(this.packageName);
                } catch (PackageManager.NameNotFoundException ignored1) {
                }
                final Element items1 = (Element) uponsN.item(0);
                Drawable d;
                final NamedNodeMap nodeMap = items1.getAttributes();
                for (int j1 = 0; j1 < nodeMap.getLength(); j1++) {
                    final String name = nodeMap.item(j1).getNodeName();
                    final String filename = items1.getAttribute(name);
                    final int id = appfilterResources.getIdentifier(filename, "drawable", this.packageName);
                    d = loadDrawable(appfilterResources, id);
                    if (d != null) {
                        uponDrawables.add(d);
                    }
                }
            }

            final NodeList masks = resources.getElementsByTagName("iconmask");
            if (masks != null && masks.getLength() > 0 && maskDrawable == null) {
                final PackageManager packageManager = packageContext.getPackageManager();
                Resources appfilterResources = null;
                try {
                    appfilterResources = packageManager.getResourcesForApplication(this.packageName);
                } catch (PackageManager.NameNotFoundException ignored1) {
                }
                final Element items1 = (Element) masks.item(0);
                final NamedNodeMap nodeMap = items1.getAttributes();
                // Only the first attribute of the first iconmask element is used.
                final String filename = items1.getAttribute(nodeMap.item(0).getNodeName());
                final int id = appfilterResources.getIdentifier(filename, "drawable", this.packageName);
                maskDrawable = loadDrawable(appfilterResources, id);
            }

            final NodeList scales = resources.getElementsByTagName("scale");
            if (scales != null) {
                try {
                    final Element itemsScale = (Element) scales.item(0);
                    // The first attribute of the first scale element; a missing element or a bad
                    // number leaves scaleFactor unchanged.
                    scaleFactor = Float.parseFloat(itemsScale.getAttribute(itemsScale.getAttributes().item(0).getNodeName()));
                } catch (Exception ignored1) {
                }
            }
        }
    }

    /**
     * A method to parse the specified app filter file
     */
    public final void parseAppFilter(String filter) {
        // Pull-parses the filter, filling componentDrawableMap, calendarPrefixMap and
        // componentExistMap (which loadAppFilter must have created), then the layer lists, maps
        // and entries. Errors inside one tag are swallowed, so that tag is skipped while parsing
        // continues.
        final HashMap masks = this.maskDrawableMap;
        final HashMap uponDrawableMap = this.uponDrawableMap;
        final HashMap stringHashMap = this.backDrawableMap;
        final Resources appfilterResources = packageContext.getResources();

        // Parse res/xml/<filter>.xml of the package context
        final int appfilterId = appfilterResources
                .getIdentifier(filter, "xml", packageName);
        XmlPullParser xml = packageContext.getResources().getXml(
                appfilterId);

        // The maps above collect all back, mask and upon images so that the
        // theme entries can be built once parsing is done.
        final String resPackage = useIconPack ? this.themePackage : "";

        int eventType;
        try {
            // Advances to the first event; a parse or read failure there skips the whole loop.
            xml.next();
            eventType = xml.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            eventType = XmlPullParser.END_DOCUMENT;
        } catch (IOException e) {
            e.printStackTrace();
            eventType = XmlPullParser.END_DOCUMENT;
        }

        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                final String tag = xml.getName();

                if (eventType == XmlPullParser.START_TAG) {
                    if (tag == null) {
                        eventType = xml.next();
                        continue;
                    }
                    if (tag.equals("item")) {
                        final String component = xml.getAttributeValue(null, "component");
                        final String drawableStr = xml.getAttributeValue(null, "drawable");
                        if (TextUtils.equals(drawableStr, "ios_theme_clock")) {
                            componentExistMap.put(component, "exist");
                        }
                        if (useComponentAsKey) {
                            componentDrawableMap.put(component, drawableStr);
                        } else componentDrawableMap.put(drawableStr, component);
                    } else if (tag.equals("iconback")) {
                        // Only the first iconback tag loads backs; with useIconPack, the resource
                        // id is ignored and the drawable comes from themePackage.
                        if (backDrawables == null) {
                            final int count = xml.getAttributeCount();
                            backDrawables = new ArrayList(count);
                            Drawable d;
                            for (int i = 0; i < count; i++) {
                                final String filename = xml.getAttributeValue(i);
                                int id = appfilterResources.getIdentifier(filename, "drawable", packageName);
                                if (useIconPack) {
                                    d = BitmapEffectUtils.loadIconDrawable(filename, resPackage);
                                } else {
                                    if (id > 0) d = loadDrawable(appfilterResources, id);
                                    else d = null;
                                }
                                if (d != null) {
                                    stringHashMap.put(filename, d);
                                    backDrawables.add(d);
                                }
                            }

                            // Use the first back as the default only when every back is plain white
                            if (useIconPack && CollectionUtils.hasItems(backDrawables)) {
                                int i = 0;
                                while (true) {
                                    // The loop reaches the end only if no back has a non-white
                                    // fallbackColor; then the first back becomes the default. One
                                    // coloured back breaks out early and leaves it null.
                                    if (i >= backDrawables.size()) {
                                        defaultBackDrawable = (Drawable) backDrawables.get(0);
                                        break;
                                    }
                                    final Bitmap bitmap = ((BitmapDrawable) (Drawable) backDrawables.get(i)).getBitmap();
                                    if (CollectionUtils.fallbackColor(bitmap) != 0xffffffff) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        }
                    } else if (tag.equals("iconback_match")) {
                        // iconback_match drawables go only into the name map, for building
                        // entries, and are not added to backDrawables. They are tried in
                        // themePackage first and then by resource id.
                        final int count = xml.getAttributeCount();
                        Drawable d;
                        for (int i = 0; i < count; i++) {
                            final String filename = xml.getAttributeValue(i);
                            int id = appfilterResources.getIdentifier(filename, "drawable", packageName);
                            d = null;
                            if (useIconPack) {
                                d = BitmapEffectUtils.loadIconDrawable(filename, resPackage);
                            }
                            if (d == null && id > 0) d = loadDrawable(appfilterResources, id);
                            if (d != null) {
                                stringHashMap.put(filename, d);
                            }
                        }
                    } else if (tag.equals("iconbackcolor")) {
                        // Colour backs are keyed by attribute value, such as
                        // "iconback_red_type_var_shape"; only the first such tag counts.
                        if (backColorMap == null) {
                            final int count = xml.getAttributeCount();
                            backColorMap = new HashMap();
                            Drawable d;
                            for (int i = 0; i < count; i++) {
                                final String filename = xml.getAttributeValue(i);
                                int id = appfilterResources.getIdentifier(filename, "drawable", packageName);
                                d = null;
                                if (useIconPack) {
                                    d = BitmapEffectUtils.loadIconDrawable(filename, resPackage);
                                }
                                if (d == null && id > 0) d = loadDrawable(appfilterResources, id);
                                if (d != null) {
                                    backColorMap.put(filename, d);
                                }
                            }
                        }
                    } else if (tag.equals("iconupon")) {
                        if (uponDrawables == null) {
                            final int count = xml.getAttributeCount();
                            uponDrawables = new ArrayList(count);
                            Drawable d;
                            for (int i = 0; i < count; i++) {
                                final String filename = xml.getAttributeValue(i);
                                int id = appfilterResources.getIdentifier(filename, "drawable", packageName);
                                if (useIconPack) {
                                    d = BitmapEffectUtils.loadIconDrawable(filename, resPackage);
                                } else {
                                    if (id > 0) d = loadDrawable(appfilterResources, id);
                                    else d = null;
                                }
                                if (d != null) {
                                    uponDrawables.add(d);
                                    uponDrawableMap.put(filename, d);
                                }
                            }
                        }
                    } else if (tag.equals("iconuponcolor")) {
                        if (uponColorMap == null) {
                            final int count = xml.getAttributeCount();
                            uponColorMap = new HashMap();
                            Drawable d;
                            for (int i = 0; i < count; i++) {
                                final String filename = xml.getAttributeValue(i);
                                int id = appfilterResources.getIdentifier(filename, "drawable", packageName);
                                if (useIconPack) {
                                    d = BitmapEffectUtils.loadIconDrawable(filename, resPackage);
                                } else {
                                    if (id > 0) d = loadDrawable(appfilterResources, id);
                                    else d = null;
                                }
                                if (d != null) {
                                    uponColorMap.put(filename, d);
                                }
                            }
                        }
                    } else if (tag.equals("iconmask")) {
                        if (maskDrawable == null) {
                            final int n_masks = xml.getAttributeCount();
                            for (int i = 0; i < n_masks; i++) {
                                final String filename = xml.getAttributeValue(i);
                                int id = appfilterResources.getIdentifier(filename, "drawable", packageName);
                                Drawable d;
                                if (useIconPack) {
                                    d = BitmapEffectUtils.loadIconDrawable(filename, resPackage);
                                } else {
                                    if (id == 0) d = null;
                                    else d = loadDrawable(appfilterResources, id);
                                }
                                if (d != null) {
                                    // maskDrawable is set only when the first attribute loads;
                                    // every loaded mask is stored under its name for the entries.
                                    if (i == 0) {
                                        maskDrawable = d;
                                    }
                                    masks.put(filename, d);
                                }
                            }
                        }
                    } else if (tag.equals("scale")) {
                        // A scale tag without attributes throws, which the per-tag catch swallows.
                        final String appScale = xml.getAttributeValue(0);
                        try {
                            scaleFactor = Float.parseFloat(appScale);
                        } catch (Exception ignored) {
                        }
                    } else if (tag.equals("calendar")) {
                        final String component = xml.getAttributeValue(null, "component");
                        final String prefix = xml.getAttributeValue(null, "prefix");
                        calendarPrefixMap.put(component, prefix);
                        for (int j = 1; j <= 31; j++) {
                            if (useComponentAsKey) componentDrawableMap.put(component, prefix + j);
                            else componentDrawableMap.put(prefix + j, component);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            try {
                // A failure to advance ends parsing; entries are still built from whatever was
                // read.
                eventType = xml.next();
            } catch (Exception ignored) {
                break;
            }
        }

        // Theme entries are only built when several masks are defined
        if (masks.size() > 1 && stringHashMap.size() > 0) {

            // Entry 0 needs the "iconback" drawable; numbered entries need either a back (plain or
            // "match") or their numbered mask.
            Drawable drawable = (Drawable) stringHashMap.get("iconback");
            if (drawable != null) {
                IconEntry entry = new IconEntry();
                entry.back = drawable;
                entry.mask = (Drawable) masks.get("iconmask");
                entry.upon = (Drawable) uponDrawableMap.get("iconupon");
                entries.add(entry);
            }

            drawable = (Drawable) stringHashMap.get("iconback1");
            if (drawable == null) {
                drawable = (Drawable) stringHashMap.get("iconback1match");
            }
            if (drawable != null || masks.get("iconmask1") != null) {
                IconEntry entry = new IconEntry();
                entry.back = drawable;
                entry.mask = (Drawable) masks.get("iconmask1");
                entry.upon = (Drawable) uponDrawableMap.get("iconupon1");
                entries.add(entry);
            }

            drawable = (Drawable) stringHashMap.get("iconback2");
            if (drawable == null) {
                drawable = (Drawable) stringHashMap.get("iconback2match");
            }
            if (drawable != null || masks.get("iconmask2") != null) {
                IconEntry entry = new IconEntry();
                entry.back = drawable;
                entry.mask = (Drawable) masks.get("iconmask2");
                entry.upon = (Drawable) uponDrawableMap.get("iconupon2");
                entries.add(entry);
            }

            drawable = (Drawable) stringHashMap.get("iconback3");
            if (drawable == null) {
                drawable = (Drawable) stringHashMap.get("iconback3match");
            }
            if (drawable != null || masks.get("iconmask3") != null) {
                IconEntry entry = new IconEntry();
                entry.back = drawable;
                entry.mask = (Drawable) masks.get("iconmask3");
                entry.upon = (Drawable) uponDrawableMap.get("iconupon3");
                entries.add(entry);
            }
        }
    }

    public final void loadDrawableCategories() {
        // Reads res/xml/drawable.xml from packageContext; a missing resource makes getXml throw,
        // which setIconPack catches.
        final int drawableId = packageContext.getResources().getIdentifier(
                "drawable", "xml", packageName);
        XmlPullParser xmlParser = packageContext.getResources().getXml(drawableId);
        int eventType;
        try {
            xmlParser.next();
            eventType = xmlParser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                final String tag = xmlParser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    if (tag == null) {
                        eventType = xmlParser.next();
                        continue;
                    }
                    if (tag.equals("item")) {
                        final String drawableName = xmlParser.getAttributeValue(null, "drawable");
                        // drawableNames must already exist; setIconPack creates or clears it
                        // before this call.
                        drawableNames.add(drawableName);
                    } else if (tag.equals("category")) {
                        final String title = xmlParser.getAttributeValue(null, "title");
                        drawableNames.add("<>" + title); // "<>" indicates section start
                    }
                }
                // Any exception while reading ends the loop, keeping the names read so far.
                eventType = xmlParser.next();
            } catch (Exception ignored) {
                break;
            }
        }
    }

    /**
     * Any value other than NONE, null included, drops the chosen entry, empties the shared
     * maskBounds so it is computed again, and resets iconThemeMatch to 0.
     */
    public final void setIconShape(AdaptiveIconShape shape) {
        iconShape = shape;
        if (shape != AdaptiveIconShape.NONE) {
            currentEntry = null;
            maskBounds.setEmpty();
            iconThemeMatch = 0;
        }
    }

    /**
     * Selects the icon theme package and loads its app filter.
     *
     * @param context     A {@link Context} to create the package context with
     * @param packageName The name of the icon theme package
     */
    @SneakyThrows
    public final void setIconPack(Context context, String packageName) {
        // themeContext is updated even when the package is unchanged and no reload happens.
        this.themeContext = context;
        if (TextUtils.equals(this.themePackage, packageName)) return;
        this.themePackage = packageName;
        entries.clear();
        currentEntry = null;
        // packageContext belongs to the caller's own package, not the theme package; theme
        // drawables are reached through loadIconDrawable with themePackage. SneakyThrows lets
        // NameNotFoundException, IOException and SAXException escape unchecked.
        packageContext = context.createPackageContext(this.packageName = context.getPackageName(),
                Context.CONTEXT_IGNORE_SECURITY);
        if (packageContext == null) packageContext = context;

        String appFilter;
        String iosThemePackage = this.packageName + ".ios";
        if (TextUtils.equals(this.themePackage, iosThemePackage)) {
            // The filter name depends on the theme package: one name for the suffixed package
            // compared here, another for all other packages.
            appFilter = "appfilter_android_ios";
        } else appFilter = "appfilter_android_l";

        boolean isWallpaperAdapter = TextUtils.equals(packageName, context.getPackageName() + ".wallpaper_adapter");
        if (!isWallpaperAdapter) {
            String scheme = "/icon_color_adapter.json";
            // The colour-adapter file path is built from ErrorLogger.baseDir, the theme package
            // name and "/icon_color_adapter.json".
            String schemePath = PathUtils.appendPath(new StringBuilder(), ErrorLogger.baseDir, packageName, scheme);
            File file;
            try {
                file = new File(schemePath);
                if (!file.exists()) file = null;
            } catch (Exception ignored) {
                file = null;
            }
            if (file != null) {
                colorAdapter = new ColorSchemeFactory(context);
                wallpaperAdapterActive = true;
                colorAdapter.load(file);
                // A found adapter file switches the filter to the wallpaper-adapter filter name.
                appFilter = "appfilter_android_wallpaper_adapter";
            }
        }

        // With drawable-name keys, the category list is tried first, and the app filter loads only
        // if that list comes back empty.
        if (!useComponentAsKey) {
            if (drawableNames == null) drawableNames = new ArrayList();
            else drawableNames.clear();

            try {
                loadDrawableCategories();
            } catch (Exception ignored) {
            }
            if (CollectionUtils.isEmpty(drawableNames)) {
                loadAppFilter(appFilter);
            }
        } else {
            loadAppFilter(appFilter);
        }

        if (CollectionUtils.hasItems(entries)) {
            // A negative iconThemeMatch is clamped to 0.
            currentEntry = (IconEntry) entries.get(Math.max(0, iconThemeMatch));
        }
    }

    /**
     * A renderer that draws a preview icon in the pack's effects in one pass. None is set up here,
     * so useEffectRenderer stays false and previews go through createEffectBitmap.
     */
    public interface EffectRenderer {
        Drawable render(Context context, Drawable icon, String packageName, shape.RoundedShape shape,
                boolean fullBleed, int color, java.util.List<Long> first, java.util.List<Long> second);
    }

    public boolean useEffectRenderer;
    public EffectRenderer effectRenderer;

    /** The icon drawn through the pack's back, mask and upon layers (or shape), keyed by its name. */
    public final Bitmap createEffectBitmap(Context context, Drawable drawable, String key, String packageName) {
        // A null componentName skips the pack lookup, so the icon goes straight to the shape or
        // layer paths; key picks the cached back and upon, and the input drawable is used if the
        // result is null.
        Drawable icon = getIconForComponent(context, drawable, key, null);
        return BitmapEffectUtils.toBitmap(icon != null ? icon : drawable, context);
    }
}
