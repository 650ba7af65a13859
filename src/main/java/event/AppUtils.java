package event;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.model.s10.launcher.R;

/**
 * Platform checks, safe activity starts, window and system-bar set-up, and small drawing helpers.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";

    public static final boolean ATLEAST_M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /** Runtime Bluetooth permission (BLUETOOTH_CONNECT) exists from Android 12 on. */
    public static final boolean permissionCheckEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public static final boolean bluetoothPermissionRequired = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /** Runtime permissions are asked from an activity from Android 6 on. */
    public static final boolean activityPermissionEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    /** MotionEvent reports stylus buttons from Android 6 on. */
    public static final boolean stylusButtonSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    /** Blurring needs RenderScript intrinsics (Android 4.2+). */
    public static final boolean skipBlur = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    /** Display.getRealMetrics exists from Android 4.2 on. */
    public static final boolean useRealMetrics = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    /** TextClock (self-updating) exists from Android 4.2 on. */
    public static final boolean useTextClock = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    /** Wallpaper sampling for the clock colour needs WallpaperManager.getDrawable access (4.2+). */
    public static final boolean skipWallpaperSampling = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;
    /** WallpaperManager.getWallpaperColors exists from Android 8.1 on, for static and live wallpapers. */
    public static final boolean useWallpaperColors = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean useLiveWallpaperColors = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    /** The window may draw the system-bar backgrounds from Android 5 on. */
    public static final boolean canTintSystemBars = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /** Configuration.densityDpi may be reset to the stable density from Android 7 on. */
    public static final boolean adjustConfiguration = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    /** From Android 12 on, Back moves a root activity to the back instead of finishing it. */
    public static final boolean isFinishOnBack = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /** A screen at least 600dp wide in its smaller direction. */
    public static final boolean isTablet = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;

    private AppUtils() {
    }

    // ---- starting activities ----

    /** Starts the activity; false when no app takes the intent or the start is refused. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "can't start " + intent, e);
            return false;
        }
    }

    /** Starts the activity, or shows "Activity not found" when nothing takes the intent. */
    public static void startIntentSafely(Context context, Intent intent) {
        if (!startActivitySafely(context, intent)) {
            android.widget.Toast.makeText(context, R.string.activity_not_found, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // ---- sizes and drawing ----

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        return app.util.DeviceUtils.dpToPx(dp, metrics);
    }

    /** A tinted copy of the drawable (the original keeps its colours); null stays null. */
    public static Drawable tintDrawable(Context context, int color, Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /** The drawable drawn into a square bitmap of the launcher's icon size, centred and kept in proportion. */
    public static Bitmap createIconBitmap(Drawable drawable, Context context) {
        return com.model.s.launcher.Utilities.createIconBitmap(drawable, context);
    }

    // ---- windows and system bars ----

    /** Transparent status bar; the content is laid out behind it. */
    public static void setStatusBarTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Transparent navigation bar; the content is laid out behind it. */
    public static void setNavigationBarTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setNavBarTransparent(Window window) {
        setNavigationBarTransparent(window);
    }

    public static void setupWindow(Window window) {
        setStatusBarTransparent(window);
    }

    public static void setupWindowBars(Window window) {
        setNavigationBarTransparent(window);
    }

    public static void prepareWindow(Window window) {
        setStatusBarTransparent(window);
    }

    public static void applyWindowFlags(Window window) {
        setNavigationBarTransparent(window);
    }

    public static void applyStatusBarStyle(Window window) {
        setStatusBarTransparent(window);
    }

    public static void applyNavigationBarStyle(Window window) {
        setNavigationBarTransparent(window);
    }

    /** Both system bars transparent with the content drawn behind them. */
    public static void makeImmersive(Window window) {
        setStatusBarTransparent(window);
        setNavigationBarTransparent(window);
    }

    /** Translucent (scrimmed) status bar. */
    public static void makeTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Dark system-bar icons on light bars when light is true, white icons otherwise. */
    public static void setLightBars(Activity activity, boolean light) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }

    public static void setWhiteSystemBarIcons(Activity activity, boolean white) {
        setLightBars(activity, !white);
    }

    /**
     * Pads the view by the status bar (and cutout) at the top and, when includeNavBar is set, by
     * the navigation bar at the bottom, on top of the padding it already has.
     */
    public static void applyRootInsets(View view, final boolean includeNavBar) {
        if (view == null) {
            return;
        }
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(left, top + bars.top, right, bottom + (includeNavBar ? nav.bottom : 0));
            return insets;
        });
    }
}
