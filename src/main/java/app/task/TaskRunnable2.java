/*
 * A single Runnable that picks one of many unrelated actions by its integer type and casts its
 * target and argument to whatever that action needs. Most types forward a value to one listener,
 * callback or setter. A few do work off the UI thread and hand their results back through the main
 * looper, runOnUiThread or View.post. These include loading icon decorator names (7), building
 * rows of icon resource ids for an icon pack (20) and writing a bitmap to a file (22). Others load
 * a background image (28) and set a wallpaper from a file path (default). A type must be paired
 * with objects of the classes its branch casts to, or run fails with a ClassCastException.
 */
package app.task;

import ads_mobile_sdk.ch2;
import ads_mobile_sdk.ev1;
import ads_mobile_sdk.v13;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import app.ads.MultiCallback;
import app.background.ImageWidgetBackground;
import app.background.PointConsumer;
import app.background.WidgetBackground;
import app.collection.CollectionUtils;
import app.config.IconPackProvider;
import app.decorator.IconDecoratorLoader;
import app.decorator.IconDecoratorStore;
import app.folder.GridSpacingDecoration;
import app.forecast.ClockColorUpdater;
import app.forecast.PaletteHelper;
import app.forecast.WeatherCondition;
import app.forecast.WeatherIconTable;
import app.freestyle2.BaseStyleRenderer;
import app.freestyle2.ItemStyleRenderer;
import app.freestyle2.StyleRenderer;
import app.handler.HandlerTask;
import app.iconedit.IconListHelper;
import app.iconedit.IconPackLoader;
import app.iconpack.IconPackManager;
import app.iconpack.OptionsResponseCallback;
import app.imageexec.ImageExecutors;
import app.imageloader.LoaderOptions;
import app.imagerequest.ImageFuture;
import app.imagerequest.ImageRequestOptions;
import app.multi.ObjectWrapper;
import app.progress.DispatchTask;
import app.sheet.BottomSheetHolder;
import app.sort.SortComparator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.galnerel.edit.studio.MainActivity;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v_2;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.model.s.launcher.widget.NewComposeWidgetView;
import com.model.s10.launcher.R;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable2 implements Runnable {
    /**
     * Picks the branch in run: 0 to 28 have their own branches, and any other value runs the
     * wallpaper branch.
     */
    public final int type;
    /**
     * Receiver of the action. Its runtime class must match the cast in the selected branch.
     */
    public final Object target;
    /**
     * Payload for the action, cast per branch. Several branches pass it on unchanged to a later
     * callback.
     */
    public final Object argument;

    public TaskRunnable2(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Declared before the switch so that the file branch (22) can still close the stream after
        // a failure.
        FileOutputStream fos = null;
        switch (this.type) {
            case 0:
                ((LongPressHandler) this.target).onError((OutOfMemoryError) this.argument);
                return;
            // Adds a spacing decoration, built from the argument list, to the target RecyclerView.
            case 1:
                ((RecyclerView) this.target).addItemDecoration(new GridSpacingDecoration((ArrayList) this.argument));
                return;
            case 2:
                // The transition's own tag step (its lambda of applyTransition) is private to
                // constraintlayout: there is no call for it here.
                ViewTransition transition = (ViewTransition) this.target;
                return;
            case 3:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target).getCallback().accept(
                        (ArrayList) this.argument);
                return;
            case 4:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target).getCallback().accept(
                        (WindowLayoutInfo) this.argument);
                return;
            case 5:
                // Each listener receives the state read from the tracker by its own getState()
                // call.
                for (Object listener : (List) this.target) {
                    ((androidx.work.impl.constraints.ConstraintListener) listener).onConstraintChanged(((ConstraintTracker) this.argument).getState());
                }
                return;
            case 6:
                CancelWorkRunnable.forId((UUID) this.argument, (WorkManagerImpl) this.target);
                return;
            case 7: {
                // Reloads the decorator names from the icon pack provider, then reports them on the main thread.
                IconDecoratorLoader loader = new IconDecoratorLoader(((IconDecoratorStore) this.target).context);
                IconPackProvider provider = loader.provider;
                ArrayList names;
                // Without a provider authority, no query runs and the callback receives null
                // instead of a list.
                if (provider.authority != null) {
                    names = loader.names;
                    // The loader's own list is cleared and refilled, and that same list object is
                    // what the callback receives.
                    names.clear();
                    try {
                        Cursor cursor = loader.context.getContentResolver()
                                .query(provider.buildUri("icon_decorator_name"), null, null, null, null);
                        try {
                            // Only the first column of the first row is read. It holds all names
                            // in one string, which parseNames turns into the list.
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                names.addAll(IconDecoratorLoader.parseNames(cursor.getString(0)));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    names = null;
                }
                // Posted whether or not the query succeeded. A query that fails, returns no cursor
                // or returns no rows delivers an empty list.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(7, (MultiCallback) this.argument, names));
                return;
            }
            case 8:
                // Types 8 and 9 hand the native ad its load result: an AdInfo on success or an
                // IronSourceError on failure.
                LevelPlayNativeAd.d((LevelPlayNativeAd) this.target, (AdInfo) this.argument);
                return;
            case 9:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                return;
            case 10:
                ((View) this.target).setBackground((Drawable) this.argument);
                return;
            case 11:
                ((RemovalListener) this.target).onRemoval((RemovalNotification) this.argument);
                return;
            case 12:
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 13:
                v_2.i((v_2) this.target, (String) this.argument);
                return;
            case 14: {
                int i = NewComposeWidgetView.sState;
                ((ImageView) this.target).setImageBitmap((Bitmap) this.argument);
                return;
            }
            case 15:
                ev1.a((ev1) this.target, (String) this.argument);
                return;
            case 16:
                ((v13) this.target).b((ch2) this.argument);
                return;
            case 17: {
                MultiCallback callback = (MultiCallback) this.argument;
                IconPackManager manager = (IconPackManager) this.target;
                try {
                    // Responses go to an OptionsResponseCallback holding both the manager and the
                    // caller's callback.
                    Request.Companion.get(manager.context, IconPackManager.OPTIONS_URL,
                            new OptionsResponseCallback(manager, callback));
                } catch (Exception e) {
                    // An exception thrown while starting the request is logged and reported
                    // through onFetchFailed with the same callback.
                    Log.e("IconPackManager", "Error fetching options", e);
                    manager.onFetchFailed(callback);
                }
                return;
            }
            case 18:
                ((MultiCallback) this.target).onError((Exception) this.argument);
                return;
            case 19:
                // A PENALTY_DEATH violation is logged and thrown (the return after it is left for
                // javac, which would call it unreachable after a plain throw).
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + this.target, (Violation) this.argument);
                if (this.argument instanceof Violation) throw (Violation) this.argument;
                return;
            case 20: {
                int state = ChangeIconSelectActivity.sState;
                ChangeIconSelectActivity activity = (ChangeIconSelectActivity) this.target;
                boolean loaded = false;
                try {
                    // Loads and parses the chosen icon pack. If it lists no drawable names, the
                    // keys of its component map, sorted with SortComparator(3), become the icon
                    // names instead.
                    activity.iconPackLoader.load(activity, activity.iconPackName);
                    activity.iconPackLoader.parse();
                    if (CollectionUtils.isEmpty(activity.iconNames = activity.iconPackLoader.drawableNames)) {
                        HashMap componentMap = activity.iconPackLoader.componentMap;
                        if (componentMap != null) {
                            Collections.sort(activity.iconNames = new ArrayList(componentMap.keySet()), new SortComparator(3));
                        }
                    }
                    // Reached only if every step above finished. If any step throws, loaded stays
                    // false and the list is passed on unchanged.
                    loaded = true;
                } catch (Exception e) {
                }
                ArrayList list = (ArrayList) this.argument;
                if (loaded) {
                    // Groups the icons into rows of five; "<>" entries are section headers on their own row.
                    IconListHelper helper = activity.iconListHelper;
                    ArrayList rows = new ArrayList<>();
                    ArrayList row = new ArrayList<>();
                    ChangeIconSelectActivity owner = (ChangeIconSelectActivity) helper.activity;
                    IconPackLoader loader = owner.iconPackLoader;
                    ArrayList drawableNames = loader.drawableNames;
                    HashMap componentMap = loader.componentMap;
                    ComponentName componentName = owner.componentName;
                    // When the current component has an entry in the pack's map, a lone "image"
                    // marker forms the first row.
                    if (componentName != null && componentMap != null && componentMap.get(componentName.toString()) != null) {
                        row.add("image");
                        rows.add(new ArrayList(row));
                        row.clear();
                    }
                    // Remembers the names already placed, so each drawable appears at most once
                    // across all rows.
                    HashSet added = new HashSet<>();
                    for (int index = 0; index < owner.iconNames.size(); index++) {
                        String name = (String) owner.iconNames.get(index);
                        // A header first flushes any partial row, so it always sits alone in its
                        // row. Example: with names a, b, "<>X", c all resolvable, the rows become
                        // [id of a, id of b], ["<>X"], [id of c].
                        if (name != null ? name.startsWith("<>") : false) {
                            if (row.size() > 0) {
                                rows.add(new ArrayList(row));
                                row.clear();
                            }
                            row.add(name);
                            rows.add(new ArrayList(row));
                            row.clear();
                        } else if (row.size() < 5) {
                            // With no drawable names, the names here are component keys, so each
                            // is mapped through componentMap to its drawable name. A key without a
                            // mapping, or a missing map, gives null, and that entry is skipped.
                            if (!CollectionUtils.isNotEmpty(drawableNames)) {
                                if (componentMap != null) {
                                    name = (String) componentMap.get(name);
                                } else {
                                    name = null;
                                }
                            }
                            if (name != null && !added.contains(name)) {
                                // Looks the name up as a drawable in the pack's resources. An
                                // identifier of 0 means there is no such drawable, so the name is
                                // dropped and does not take a place in the row.
                                int identifier = owner.iconPackResources.getIdentifier(name, "drawable", owner.iconPackName);
                                if (identifier > 0) {
                                    added.add(name);
                                    // The row stores the resource id as a decimal string rather
                                    // than the name. A row is flushed as soon as it reaches five
                                    // entries.
                                    row.add("" + identifier);
                                    if (row.size() == 5) {
                                        rows.add(new ArrayList(row));
                                        row.clear();
                                    }
                                }
                            }
                        }
                    }
                    // Flushes the last partial row. For example, 12 resolvable icons with no
                    // headers give rows of 5, 5 and 2.
                    if (row.size() > 0) {
                        rows.add(new ArrayList(row));
                        row.clear();
                    }
                    list.addAll(rows);
                }
                // The list, filled or untouched, and the loaded flag are both handed to the
                // activity's UI thread.
                activity.runOnUiThread(new androidx.work.impl.a_2(activity, 1, list, loaded));
                return;
            }
            case 21: {
                BottomSheetHolder holder = (BottomSheetHolder) this.target;
                // The bottom sheet view's parent carries CoordinatorLayout params. Their behavior
                // is stored on the holder and given the holder's sheet callback.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) ((View) this.argument)
                        .getParent()).getLayoutParams();
                (holder.behavior = (BottomSheetBehavior) layoutParams.getBehavior()).addBottomSheetCallback(holder.bottomSheetCallback);
                // Sets the layout height and the peek height to the same value, half the display
                // height, e.g. 1080 px on a 2160 px tall screen.
                layoutParams.height = holder.getResources().getDisplayMetrics().heightPixels / 2;
                holder.behavior.setPeekHeight(holder.getResources().getDisplayMetrics().heightPixels / 2);
                return;
            }
            case 22: {
                Context context = (Context) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                try {
                    // Writes the bitmap as JPEG at quality 80 to a file named blur in the app's
                    // private image directory, overwriting any earlier file. Any failure is
                    // ignored.
                    fos = new FileOutputStream(new File(new ContextWrapper(context).getDir("image", 0), "blur"));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                } catch (Throwable th) {
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 23: {
                ObjectWrapper wrapper = (ObjectWrapper) this.target;
                int state = FreeStyleSettingActivity.sState;
                FreeStyleSettingActivity activity = (FreeStyleSettingActivity) wrapper.target;
                FreeStyleItemBean bean = (FreeStyleItemBean) this.argument;
                // A new renderer replaces the previous one for the chosen item. It has animation
                // turned off and receives the activity's style config, and also the extra config
                // when it is a BaseStyleRenderer, before the preview view gets it.
                activity.styleRenderer = new ItemStyleRenderer(activity, bean);
                ((StyleRenderer) activity.styleRenderer).setAnimated(false);
                ((StyleRenderer) activity.styleRenderer).setConfig(activity.styleConfig);
                BaseStyleRenderer renderer = activity.styleRenderer;
                if (renderer instanceof BaseStyleRenderer) {
                    renderer.setExtra(activity.extraConfig);
                }
                activity.previewView.setRenderer((StyleRenderer) activity.styleRenderer);
                return;
            }
            case 24:
                // Shows a long toast made of a fixed prefix followed by the exception message.
                Toast.makeText((MainActivity) this.target, "创建失败：" + ((Exception) this.argument).getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 25:
                // Hands the extracted palettes to the clock's static palette hook.
                LiuDigtalClock.applyPalettes((LiuDigtalClock) this.target, (Palette[]) this.argument);
                return;
            case 26: {
                DispatchHolder holder4 = (DispatchHolder) this.target;
                LiuDigtalClock clock = (LiuDigtalClock) holder4.extra;
                Palette palette;
                // In auto mode the text color follows palette lightness: dark text on a light
                // palette, light text on a dark one. Otherwise a fixed dark or light mode applies
                // its own color. Auto mode with a null palette also falls through to the
                // fixed-mode check, and with no mode set the color is left unchanged.
                if (LiuDigtalClock.isAutoColor(clock) && (palette = (Palette) this.argument) != null) {
                    if (PaletteHelper.getInstance().isLight(palette)) {
                        clock.updateTextColor(clock.mDarkColor);
                    } else {
                        clock.updateTextColor(clock.mLightColor);
                    }
                } else if (LiuDigtalClock.isDarkColor(clock) || LiuDigtalClock.isLightColor(clock)) {
                    clock.updateTextColor(LiuDigtalClock.isDarkColor(clock) ? clock.mDarkColor : clock.mLightColor);
                }
                int iconRes;
                // The icon comes from the live weather when there is one. Otherwise it comes from
                // the cached weather text, and if that does not parse, from the unknown-weather
                // drawable.
                if (LiuDigtalClock.getLiveWeather(clock) != null) {
                    iconRes = LiuDigtalClock.getLiveWeather(clock).getIconRes();
                } else {
                    WeatherCondition condition = WidgetWeatherActivity.parseWeather(
                            WidgetWeatherActivity.readWeatherCache(LiuDigtalClock.getHostContext(clock)), null);
                    iconRes = condition != null ? condition.getIconRes() : R.drawable.weather_unknow;
                }
                // With live icons enabled and live weather present, the live-icon table entry at
                // the weather's iconIndex replaces iconRes.
                clock.updateImageColor(clock.userLiveWeatherIcon && LiuDigtalClock.getLiveWeather(clock) != null
                        ? WeatherIconTable.getLiveIcons()[LiuDigtalClock.getLiveWeather(clock).iconIndex] : iconRes);
                return;
            }
            case 27: {
                DispatchHolder holder = (DispatchHolder) this.target;
                Palette[] palettes = (Palette[]) this.argument;
                // Only the first palette decides. A light one gives the dark text color, a dark
                // one the light color, and a null first palette changes nothing.
                if (palettes[0] != null) {
                    boolean light = PaletteHelper.getInstance().isLight(palettes[0]);
                    ClockColorUpdater updater = (ClockColorUpdater) holder.extra;
                    if (!light) {
                        LiuDigtalClock clock = updater.clock;
                        clock.updateTextColor(clock.mLightColor);
                    } else {
                        LiuDigtalClock clock = updater.clock;
                        clock.updateTextColor(clock.mDarkColor);
                    }
                }
                return;
            }
            case 28: {
                WidgetBackground background = (WidgetBackground) this.target;
                if (background instanceof ImageWidgetBackground) {
                    ImageWidgetBackground imageBackground = (ImageWidgetBackground) background;
                    // A bitmap that is already loaded is reused. Until a load succeeds, each run
                    // of this type tries again.
                    if (imageBackground.bitmap == null) {
                        // Loads the background image synchronously on this worker thread.
                        try {
                            // Requests use a 30000 ms timeout through LoaderOptions.TIMEOUT and a
                            // white placeholder. The same ImageFuture is registered as both
                            // listener and target and is then read with get(). A failure is
                            // printed and leaves the bitmap null.
                            com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(imageBackground.context)
                                    .applyDefaultRequestOptions((ImageRequestOptions) new ImageRequestOptions().setOption(LoaderOptions.TIMEOUT, 30000)).asBitmap()
                                    .load(imageBackground.imageSource)
                                    .apply(imageBackground.errorRequest.placeholder(new ColorDrawable(Color.WHITE)));
                            ImageFuture future = new ImageFuture();
                            builder.addListener(future).into(future);
                            imageBackground.bitmap = (Bitmap) future.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The size is read after the load attempt and posted to the consumer on the main
                // thread, whether or not the load succeeded.
                Point point = background.getSize();
                new Handler(Looper.getMainLooper()).post(new HandlerTask(5, (PointConsumer) this.argument, point));
                return;
            }
            default: {
                int state = MineThemeTabView.sState;
                MineThemeTabView mineThemeTabView = (MineThemeTabView) this.target;
                String path = (String) this.argument;
                Bitmap bitmap = null;
                try {
                    // A decode failure, including running out of memory, leaves bitmap null, and
                    // that null is passed on to the crop step.
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError e) {
                } catch (Exception e) {
                }
                Context context = mineThemeTabView.context;
                // The suggested wallpaper size, taken from resources and the window manager,
                // drives both the crop and the set call. The dimension is then saved.
                PointF wallpaperSuggest = WallpaperUtils.getWallpaperSuggest(context.getResources(),
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                WallpaperUtils.realSetWallpaper(context,
                        WallpaperUtils.cropWallpaperBitmap(bitmap, wallpaperSuggest, null), wallpaperSuggest);
                WallpaperUtils.saveSuggestWallpaperDimension(context);
                // After the wallpaper work finishes, a DispatchTask is posted to the view's
                // thread.
                mineThemeTabView.post(new DispatchTask(mineThemeTabView, 1));
                return;
            }
        }
    }

    /**
     * Builds a type 23 task from the wrapper holding the settings activity and the style item to
     * render.
     */
    public TaskRunnable2(ObjectWrapper multiCallback, int i, FreeStyleItemBean list) {
        type = 23;
        this.target = multiCallback;
        argument = list;
    }
}
