/*
 * Flags and stateless helpers that the launcher calls directly: flavour and SDK-level flags fixed
 * at class load, dp and icon-size arithmetic, square icon bitmaps, coordinate mapping up a view
 * tree, a media store lookup, a themed dialog builder and system bar sizes. Only createIconBitmap
 * keeps state between calls: the texture size it fixes on first use, and a shared canvas and rect
 * used under one lock.
 */
package com.model.s.launcher;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

/** Build flavour and platform level flags, and small helpers for sizes, icons and views. */
public final class Utilities {
    /** This build's package; the flavour flags below compare against it. */
    static final String APPLICATION_ID = "com.model.s10.launcher";

    // Flavours of the launcher. This build is the S10 one.
    public static final boolean IS_S10_LAUNCHER = APPLICATION_ID.equals("com.model.s10.launcher");
    /**
     * Fixed false, so every flavour test except IS_S10_LAUNCHER is false in this build.
     */
    public static final boolean IS_S20_LAUNCHER = false;
    public static final boolean IS_OS14_LAUNCHER = false;
    public static final boolean IS_IOS_LAUNCHER = false;
    public static final boolean IS_IOS_REAL_LAUNCHER = false;
    public static final boolean IS_XDROID_LAUNCHER = false;
    public static final boolean IS_LOVER_LAUNCHER = false;
    public static final boolean IS_CREATIVE_LAUNCHER = false;
    public static final boolean IS_X_LAUNCHER = false;

    /**
     * Read once from SDK_INT at class load; each flag is true on its platform level and on every
     * later one.
     */
    public static final boolean ATLEAST_JB_MR2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static final boolean ATLEAST_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean ATLEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean ATLEAST_MARSHMALLOW = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_NOUGAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static final boolean ATLEAST_OREO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean ATLEAST_OREO_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean ATLEAST_Q = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean ATLEAST_R = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    public static final boolean ATLEAST_U = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

    /** Size of the bitmaps that createIconBitmap makes; set on its first call. */
    public static int sIconTextureWidth = -1;
    /**
     * Set to the same value as the width, so the textures are square.
     */
    public static int sIconTextureHeight = -1;

    /** Which notification tip the settings showed last (0 to 3). */
    public static int sNotifyTap;

    /**
     * Shared by every createIconBitmap call and touched only while holding the lock on sCanvas, so
     * calls from several threads take turns with them.
     */
    private static final Rect sOldBounds = new Rect();
    private static final Canvas sCanvas = new Canvas();

    private Utilities() {
    }

    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        // applyDimension multiplies by the display density before rounding: 48 dp at density 2.75
        // gives 132 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** True when this app is the one that Android starts for HOME. */
    public static boolean isDefaultLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY asks for what a plain HOME intent would start; when no default is
        // chosen this can be the system chooser, whose package is not this app's, so the result is
        // false.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /**
     * Icon size in pixels. Kind 0 is a desktop icon, which follows the desktop icon scale; any
     * other kind gets the plain icon size.
     */
    public static int getIconSize(Context context, int kind) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
        if (kind == 0) {
            // The cast truncates: a 144 px icon at scale 1.1 gives 158, not 158.4.
            size = (int) (size * SettingData.getDesktopIconScale(context));
        }
        return size;
    }

    /** Draws the icon into a square bitmap of the launcher's icon size, keeping its aspect. */
    public static Bitmap createIconBitmap(Drawable icon, Context context) {
        synchronized (sCanvas) {
            if (sIconTextureWidth <= 0) {
                // The texture size is fixed from the first call's resources and reused afterwards,
                // even for other contexts.
                sIconTextureWidth = sIconTextureHeight =
                        context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
            }
            int textureWidth = sIconTextureWidth;
            int textureHeight = sIconTextureHeight;
            int width = textureWidth;
            int height = textureHeight;
            if (icon instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
                // A bitmap with no density reports its pixel size as its intrinsic size; setting
                // the target density scales it to the screen before the sizes are read below.
                if (bitmap != null && bitmap.getDensity() == Bitmap.DENSITY_NONE) {
                    ((BitmapDrawable) icon).setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int sourceWidth = icon.getIntrinsicWidth();
            int sourceHeight = icon.getIntrinsicHeight();
            // Fits the icon inside the square and keeps its ratio: a 200 by 100 source on a 96 px
            // texture gives ratio 2, width 96 and height 48. Zero or unknown intrinsic sizes keep
            // the full square.
            if (sourceWidth > 0 && sourceHeight > 0) {
                float ratio = (float) sourceWidth / sourceHeight;
                if (sourceWidth > sourceHeight) {
                    height = (int) (width / ratio);
                } else if (sourceHeight > sourceWidth) {
                    width = (int) (height * ratio);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = sCanvas;
            canvas.setBitmap(bitmap);
            // Centres the drawn area; in the example above, left is 0 and top is 24.
            int left = (textureWidth - width) / 2;
            int top = (textureHeight - height) / 2;
            // The drawable's own bounds are saved and put back after drawing, so a drawable that
            // is also shown elsewhere keeps its place.
            sOldBounds.set(icon.getBounds());
            icon.setBounds(left, top, left + width, top + height);
            icon.draw(canvas);
            icon.setBounds(sOldBounds);
            // Detaches the new bitmap so that the shared canvas does not keep holding it.
            canvas.setBitmap(null);
            return bitmap;
        }
    }

    /**
     * Maps the descendant's top-left corner (scaled by the views' scales on the way) into the
     * ancestor's coordinates and returns the total scale. With includeRootScroll the ancestor's
     * own scroll is left in.
     */
    public static float getDescendantCoordRelativeToParent(View descendant, View root, int[] coord,
            boolean includeRootScroll) {
        float[] pt = {coord[0], coord[1]};
        float scale = 1.0f;
        View view = descendant;
        // Walks up from the descendant. A null root, or one that is not an ancestor, ends the walk
        // when a parent is not a View, giving coordinates in the topmost view reached.
        while (view != root && view != null) {
            // The view's matrix applies its translation, scale and rotation about its pivot before
            // its left and top are added; only the X scale is multiplied into the result.
            view.getMatrix().mapPoints(pt);
            scale *= view.getScaleX();
            pt[0] += view.getLeft();
            pt[1] += view.getTop();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
            // Each parent's scroll is subtracted; the root's scroll is subtracted only when
            // includeRootScroll is true. For example, a child at left 10, top 20 in an unscrolled,
            // unscaled root, with coord (5, 5), gives (15, 25) and scale 1.
            if (view != root || includeRootScroll) {
                pt[0] -= view.getScrollX();
                pt[1] -= view.getScrollY();
            }
        }
        coord[0] = Math.round(pt[0]);
        coord[1] = Math.round(pt[1]);
        return scale;
    }

    /** A content Uri of the picture at this path in the media store, or null if it has none. */
    public static Uri getUriFromFilePath(Context context, String path) {
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Looks up the row whose DATA column equals the path and uses only the first match. The
        // try closes the cursor; a null cursor or any thrown exception gives null.
        try (Cursor cursor = context.getContentResolver().query(base,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(base, cursor.getLong(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** A Material dialog builder in the launcher's light or night style. */
    public static MaterialAlertDialogBuilder generateMDBuilder(Context context) {
        // Night mode picks the dark Material dialog theme, otherwise the light one.
        int theme = SettingData.getNightModeEnable(context)
                ? R.style.Theme_MaterialComponents_Dialog_Alert
                : R.style.Theme_MaterialComponents_Light_Dialog_Alert;
        return new MaterialAlertDialogBuilder(context, theme);
    }

    public static int getNavBarHeight(Resources res) {
        return getSystemDimension(res, "navigation_bar_height");
    }

    public static int getStatusBarHezight(Context context) {
        return getSystemDimension(context.getResources(), "status_bar_height");
    }

    static int getSystemDimension(Resources res, String name) {
        // getIdentifier returns 0 when the platform has no such dimension, so an unknown name
        // gives 0 rather than an exception.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
