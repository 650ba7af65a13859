/*
 * Packs several unrelated roles into one class, chosen by the kind each constructor sets, with the
 * three Object slots holding different things for each role. Every interface method casts the
 * slots to the types its role expects and does not check kind first. As an image source over a
 * file descriptor, it lets each decoder in a list read a fresh stream from the rewound descriptor,
 * and the first definite answer wins. Other paths continue an asset decode once its raw dimensions
 * are known, filter date-coded stream ids against an enabled set, act on search menu clicks, and
 * start a wallpaper load.
 */
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.ads.MultiCallback;
import app.launcher.ui.ActionPanel;
import app.ticker.MenuItemListener;
import app.ui.UiCallbackHandler;
import app.util2.ImageDecoder;
import app.util3.LauncherUtils;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.example.search.SearchActivity;
import com.model.s10.launcher.R;

import event.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import pool.ArrayPool;
import stream.ImageSourceReader;
import stream.RewindableStream;

import appentry.AppEntry;
import appinfo.AppInfo2;
import assets.BitmapConsumer;
import assets.DecodeBitmapTask;
import assets.PointConsumer;
import assets.UriAsset;
import assets.WallpaperAsset;
import assets.WidgetBackground;
import collections.CollectionUtils;
import datecalc.DateIndexer;
import datefilter.DateFilter;
import helpers.AnalyticsHelper;
import listeners.ErrorListener;
import render.DrawableState;
import render.ShaderState;
import rewind.DescriptorRewinder;
import weekday.WeekdayKind;

public final class MultiTypeHolder implements ImageSourceReader, MenuItemListener, ViewBinding, DateFilter, PointConsumer {

    /**
     * Set once at construction. A method called on a holder whose slots belong to another kind
     * fails with ClassCastException when a slot holds a different type.
     */
    public final int kind;

    // the meaning of these slots depends on kind
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public static void logFormat(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    public MultiTypeHolder(int kind, Object primary, Object secondary, Object tertiary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The argument order differs from the five-argument constructor: tertiary comes first here.
     */
    public MultiTypeHolder(Object tertiary, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 12. WeekdayKind.values() returns a new array on each call, so it is cached in tertiary,
     * and isEnabled can map an index without allocating.
     */
    public MultiTypeHolder(DateIndexer notificationDataManager, EnumSet<WeekdayKind> enabledTypes) {
        this.kind = 12;
        tertiary = WeekdayKind.values();
        this.primary = notificationDataManager;
        this.secondary = enabledTypes;
    }

    /**
     * Kind 3. The slots are filled in reverse of the parameter order: the drawable goes to
     * tertiary and the shader to primary.
     */
    public MultiTypeHolder(DrawableState drawable, ErrorListener errorListener, ShaderState shader) {
        this.kind = 3;
        this.tertiary = drawable;
        this.secondary = errorListener;
        this.primary = shader;
    }

    /**
     * Kind 0. Only the application context is kept, so an Activity passed in is not held by this
     * object. The map starts empty.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 0;
        primary = new HashMap();
        secondary = context.getApplicationContext();
        tertiary = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }


    /**
     * Kind 7. Both collaborators are null-checked before they are stored. The descriptor is
     * wrapped so each read can restart at the start of the file.
     */
    public MultiTypeHolder(ParcelFileDescriptor fd, ArrayList<ImageDecoder> decoders, ArrayPool arrayPool) {
        this.kind = 7;
        AnalyticsHelper.checkNotNull(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        AnalyticsHelper.checkNotNull(decoders, "Argument must not be null");
        this.secondary = decoders;
        this.tertiary = new DescriptorRewinder(fd);
    }

    /**
     * Kind 8, with an empty set and two ThemeTabListener instances built with different codes.
     */
    public MultiTypeHolder() {
        this.kind = 8;
        ThemeTabListener libraryLoader = new ThemeTabListener(25);
        ThemeTabListener libraryInstaller = new ThemeTabListener(24);
        this.primary = new HashSet();
        this.secondary = libraryLoader;
        this.tertiary = libraryInstaller;
    }

    /**
     * System.mapLibraryName adds the platform prefix and suffix, giving a name like
     * libpl_droidsonroids_gif.so on Android. getDir creates the app-private lib directory if it
     * does not exist.
     */
    public File getLibraryFile(Context context) {
        final String library_name = System.mapLibraryName("pl_droidsonroids_gif");
        return new File(context.getDir("lib", Context.MODE_PRIVATE), library_name);
    }

    @Override
    public View getRoot() {
        // Valid only when primary holds a RelativeLayout.
        return (RelativeLayout) primary;
    }

    @Override
    public String toString() {

        // For kind 11 the slots hold strings, and rising is always the literal null. For example,
        // with "1013", "10" and "60" the result is
        // "|pressure:1013|rising:null|visibility:10|humidity:60".
        if (kind == 11) {
            return "|pressure:" + (String) primary + "|rising:null"
             + "|visibility:" + (String) secondary + "|humidity:" + (String) tertiary;
        } else {
            return super.toString();
        }

    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // The descriptor is rewound first, so decoding starts at the beginning of the file no
        // matter what read it before.
        return BitmapFactory.decodeFileDescriptor(((DescriptorRewinder) tertiary).rewind().getFileDescriptor(), null, options);
    }

    @Override
    public ImageType getImageType() throws IOException {
        final DescriptorRewinder rewinder = (DescriptorRewinder) tertiary;
        final ArrayPool arrayPool = (ArrayPool) primary;
        final List<ImageDecoder> parsers = (ArrayList) secondary;

        // An empty parser list, or a list where every parser answers UNKNOWN, falls through to
        // UNKNOWN.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageDecoder parser = parsers.get(i);
            RewindableStream rewindableStream = null;
            try {
                // A FileInputStream on the descriptor shares its file position, which is why it is
                // rewound before each parser reads.
                rewindableStream = new RewindableStream(new FileInputStream(rewinder.rewind().getFileDescriptor()), arrayPool);
                final ImageType type = parser.getType(rewindableStream);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Close errors are swallowed so that one parser's cleanup cannot abort the loop or
                // replace a type already found.
                if (rewindableStream != null) {
                    try {
                        rewindableStream.close();
                    } catch (IOException ignored) {

                    }
                }
            // This runs in finally, so it also runs after a successful return. The descriptor is
            // left at its start for the next reader.
            rewinder.rewind();

            }
        }
        return ImageType.UNKNOWN;
    }

    @Override
    public int getImageOrientation() throws IOException {
        final DescriptorRewinder rewinder = (DescriptorRewinder) tertiary;
        final ArrayPool arrayPool = (ArrayPool) primary;
        final List<ImageDecoder> parsers = (ArrayList) secondary;

        // Same pattern as getImageType: the first parser that gives an orientation other than -1
        // wins.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageDecoder parser = parsers.get(i);
            RewindableStream rewindableStream = null;
            try {
                rewindableStream = new RewindableStream(new FileInputStream(rewinder.rewind().getFileDescriptor()), arrayPool);
                final int rotation = parser.getOrientation(rewindableStream, arrayPool);
                // -1 means the parser could not tell the orientation
                if (rotation != -1) {
                    return rotation;
                }
            } finally {
                if (rewindableStream != null) {
                    try {
                        rewindableStream.close();
                    } catch (IOException ignored) {

                    }
                }

            rewinder.rewind();

            }
        }
        // Reached when the list is empty or no parser could tell the orientation.
        return -1;
    }

    @Override
    public void onDimensionsDecoded(final Point dimensions) {
        final UriAsset asset = (UriAsset) tertiary;

        // A null Point means the raw dimension decode failed. The consumer still gets a null
        // bitmap, so it is not left waiting.
        if (dimensions == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's raw dimensions with content URI: " + asset.uri);
            ((BitmapConsumer) primary).onBitmapDecoded(null);
            return;
        }

        final int width = dimensions.x;
        final int height = dimensions.y;
        // The callback wraps this holder and is handed to the task, which decodes the asset at the
        // reported width and height.
        final UiCallbackHandler callback = new UiCallbackHandler(this, 10);

        DecodeBitmapTask task = new DecodeBitmapTask(asset, width, height, callback);

        // The decode is queued on the shared executor instead of running inside this callback.
        WidgetBackground.executor.execute(task);
    }

    @Override
    public void stopGrowingBuffers() {

    }

        /**
         * Returns true when the stream's type is present in the set passed in as enabledTypes, so
         * that set lists the types to keep.
         */
        @Override
        public boolean isEnabled(long streamId) {
            // The stream id packs a week, weekday and position. The DateIndexer turns them into an
            // index into the cached WeekdayKind array, so that index must lie within the array's
            // bounds.
            int week = LauncherUtils.extractBits36(streamId);
            int weekday = LauncherUtils.extractMiddleBits(streamId);
            int positionInWeek = LauncherUtils.extractOffset21(streamId);

            int index = ((DateIndexer) primary).indexOf(week, weekday, positionInWeek);

            WeekdayKind streamType = ((WeekdayKind[]) tertiary)[index];

            // Kinds missing from the set give false, so an empty set disables every stream.
            return ((EnumSet<WeekdayKind>) secondary).contains(streamType);
        }


    @Override
    public void onMenuItemClick(int i) {
        // For menu clicks, primary holds the AppInfo2, secondary the SearchActivity and tertiary
        // the AppEntry.
        String pkg = ((AppInfo2) primary).packageName;
        AppEntry appEntry = (AppEntry) tertiary;
        SearchActivity context = (SearchActivity) secondary;

        // 101 opens the app info screen for the package name, or falls back to the launch intent's
        // component package. If neither is present, nothing happens.
        switch (i) {
            case 101:
                if (pkg != null) {
                    CollectionUtils.openAppInfo(context, pkg);
                } else {
                    Intent launchIntent = ((AppInfo2) primary).intent;
                    if (launchIntent != null && launchIntent.getComponent() != null
                            && launchIntent.getComponent().getPackageName() != null) {
                        CollectionUtils.openAppInfo(context, launchIntent.getComponent().getPackageName());
                    }
                }
                break;
            case 102:
                if (pkg != null) {
                    // With pkg "com.x", the DELETE intent carries the URI "package:com.x", which
                    // asks the system to uninstall that package.
                    Uri packageUri = Uri.parse("package:" + pkg);
                    Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageUri);
                    AppUtils.startActivitySafely(context, uninstallIntent);
                } else {
                    Intent launchIntent = ((AppInfo2) primary).intent;
                    if (launchIntent != null && launchIntent.getComponent() != null
                            && launchIntent.getComponent().getPackageName() != null) {
                        CollectionUtils.openAppInfo(context, launchIntent.getComponent().getPackageName());
                    }
                }
                break;
            case 103:
                ComponentName componentName = ((AppInfo2) primary).intent.getComponent();
                // On success, it broadcasts the ComponentName object to the entry's package and
                // closes the search screen. Otherwise, it shows a short error toast.
                if (componentName != null && context instanceof SearchActivity) {

                    Intent intent = new Intent();
                    intent.setAction(context.getPackageName() + ".ACTION_PISITIONING");
                    intent.putExtra("componentName", componentName).setPackage(appEntry.context.getPackageName());
                    context.sendBroadcast(intent);
                    context.finish();
                } else {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                }
                break;
            case 100:
                componentName = ((AppInfo2) primary).intent.getComponent();
                if (componentName != null) {
                    Intent intent = new Intent();
                    StringBuilder action = new StringBuilder();
                    action.append(context.getPackageName()).append(".ACTION_SEND_TO_DESKTOP");
                    intent.setAction(action.toString());
                    // Unlike case 103, this case sends the component as its toString() string, so
                    // receivers must read the extra as a String.
                    intent.putExtra("componentName", componentName.toString()).setPackage(appEntry.context.getPackageName());
                    context.sendBroadcast(intent);
                    Toast.makeText(appEntry.context, R.string.send_to_desktop_success, Toast.LENGTH_SHORT).show();
                }
        }
    }

    public void loadWallpaper(int i) {

        // In this role, primary holds the adapter, which supplies both the panel and the screen
        // size.
        CalendarGridAdapter adapter = (CalendarGridAdapter) primary;
        ActionPanel panel = (ActionPanel) adapter.panel;
        // The flag is set before the asynchronous dimension decode starts, so the panel sees a
        // pending load at once.
        panel.wallpaperPending = true;

        FragmentActivity activity = panel.getActivity();
        NetworkWallpaperInfo wallpaperInfo = panel.selection.wallpaperInfo;

        MultiCallback multiCallback = new MultiCallback(adapter, 3);
        ScreenSizeHolder screenSize = (ScreenSizeHolder) adapter.screenSize;

        WallpaperAsset asset = wallpaperInfo.getAsset(activity.getApplicationContext());

        // The decode continues in WallpaperDimensionsReceiver, which receives i unchanged together
        // with the screen size, activity, wallpaper info, asset and callback.
        asset.decodeRawDimensions(activity, new WallpaperDimensionsReceiver(screenSize, activity, wallpaperInfo, asset, i, multiCallback));


    }

}
