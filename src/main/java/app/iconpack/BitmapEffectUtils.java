package app.iconpack;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.model.s.launcher.LauncherApplication;

import app.ralrorel.IconHelperKt;

public final class BitmapEffectUtils {
    /** When set, a masked icon first loses its transparent margin (ShapeRenderer.extractShape). */
    public static boolean shapeExtractionEnabled = false;

    /** Platform checks of the store's wallpaper-detail behaviors: PathInterpolator (API 21), View.postOnAnimation (API 16). */
    public static final boolean PATH_INTERPOLATOR_SUPPORTED = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    public static final boolean POST_ON_ANIMATION_SUPPORTED = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    /** Whether the wallpaper-detail header follows its list's scrolling (API 21, as its settle animation). */
    public static final boolean HEAD_SCROLL_ENABLED = PATH_INTERPOLATOR_SUPPORTED;
    /** Whether an accessibility service is on; the store host keeps its pager visible to them then. */
    public static boolean accessibilityEnabled = false;
    /** When set (and no accessibility service is on), the store host hides its pager from accessibility. */
    public static boolean reduceAccessibility = false;

    /** Whether the device has a connected network (the theme downloads check it before starting). */
    public static boolean isNetworkAvailable(Context context) {
        return com.welrovan.theme.ThemeHelper.isNetworkAvailable(context);
    }

    /** The same check under the name the theme download button uses. */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    private BitmapEffectUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The drawable's bitmap, or the drawable drawn at its own size (48 dp when it has none). */
    public static Bitmap toBitmap(Drawable drawable, Context context) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) width = height = dpToPx(context, 48f);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The drawable (or mipmap) of that name in an installed icon pack; null when the pack or the
     * name is unknown or the image can't be loaded.
     */
    public static Drawable loadIconDrawable(String name, String packageName) {
        Context context = LauncherApplication.getContext();
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(packageName)) return null;
        try {
            Resources resources = TextUtils.equals(packageName, context.getPackageName())
                    ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(packageName);
            int id = resources.getIdentifier(name, "drawable", packageName);
            if (id == 0) id = resources.getIdentifier(name, "mipmap", packageName);
            return id == 0 ? null : resources.getDrawable(id, null);
        } catch (Exception | Error e) {
            return null;
        }
    }

    /** [fills a square, suggested scale, round, corner colour]: IconHelper's computeShapeParams. */
    public static float[] computeEdgeParams(Bitmap bitmap) {
        return IconHelperKt.computeShapeParams(bitmap);
    }

    /** The status bar's height in pixels (the icon-shape screen pads its top bar by it). */
    public static int getStatusBarHeight(Context context) {
        return iconpack.DisplayUtils.statusBarHeight(context);
    }

    /**
     * Makes a theme's wallpaper drawable (resId in that theme package's resources) the system
     * wallpaper (ThemeApplyTask's apply of an installed theme).
     */
    public static void setWallpaper(Context context, Resources resources, int resId) throws java.io.IOException {
        try (java.io.InputStream in = resources.openRawResource(resId)) {
            android.app.WallpaperManager.getInstance(context).setStream(in);
        }
    }

    /** A flag that MineThemeView's uninstall reads before it uninstalls; nothing sets it. */
    public static boolean isEnabled;
    /**
     * A flag whose opposite is the "replacing" default that the package receiver takes when an
     * EXTERNAL_APPLICATIONS_AVAILABLE broadcast does not say; nothing sets it.
     */
    public static boolean isLegacyMode;

    /** Sets a theme package's drawable (from that package's resources) as the home-screen wallpaper. */
    public static void applyWallpaper(Context context, Resources resources, int drawableId) {
        try (java.io.InputStream in = resources.openRawResource(drawableId)) {
            android.app.WallpaperManager.getInstance(context).setStream(in);
        } catch (java.io.IOException e) {
            android.util.Log.e("BitmapEffectUtils", "unable to set the theme's wallpaper", e);
        }
    }

    /** Opens the system's uninstall screen for the package. */
    public static void startUninstall(Context context, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DELETE,
                android.net.Uri.parse("package:" + packageName));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
