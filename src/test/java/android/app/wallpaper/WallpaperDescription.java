package android.app.wallpaper;

/**
 * Test class path only: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in one of its
 * methods, and the SDK 35 runtime the tests run on lacks it, so android.app.WallpaperManager could not
 * be initialised in a test without it. Nothing calls it.
 */
public final class WallpaperDescription {
}
