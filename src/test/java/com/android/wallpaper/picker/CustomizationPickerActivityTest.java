/*
 * Launches CustomizationPickerActivity under Robolectric and checks the ActionPanel fragment it
 * hosts in fragment_container: its sections and launch counters, the home preview, scrolling,
 * colour storage and setting a built-in wallpaper. A class-wide server rule supplies the icon-pack
 * list and built-in wallpapers. Most tests build and set up the activity, then idle the main
 * looper so posted work finishes before the panel is read. The colour path also waits on the
 * ColorManager executor before it queries the customization content provider. The wallpaper test
 * polls wallpaperPending, idling the looper, until the apply finishes.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.colors.ColorManager;
import app.launcher.ui.ActionPanel;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOptionsView;
import com.model.s10.launcher.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Job 39: the wallpaper & style picker opens on its sections, counts the launch, and a colour tap is stored. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationPickerActivityTest {
    /** The icon-pack section asks the (stand-in) server for its list; the built-in wallpapers come from it too. */
    @org.junit.ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    @Test
    public void pickerShowsItsSectionsAndStoresATappedColour() throws Exception {
        pickerShowsItsSections();
    }

    @Test
    public void theHomePreviewTakesThePreviewTheLauncherAnnounces() throws Exception {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // Idling runs the panel's posted setup, so homePreviewSection and its renderer exist
        // before they are read.
        ShadowLooper.idleMainLooper();
        app.launcher.ui.PopupHelper preview = ((ActionPanel) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).homePreviewSection.workspaceRenderer;
        // as PreviewSurfaceRenderer.renderPreview hands on its rendered view
        android.view.View rendered = new android.view.View(activity);
        // The broadcast below is expected to pick up the view stored in the shared previewViews
        // map under the renderer's cacheKey.
        app.launcher.ui.PopupHelper.previewViews.put(preview.cacheKey, rendered);
        // The broadcast is limited to the app's own package, and idling the looper then delivers
        // it.
        activity.sendBroadcast(new android.content.Intent("workspace_update_immediately").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertSame(rendered, preview.renderedView);
    }

    /** With no dock app found and no app placed, the home preview still renders, with its own shortcuts. */
    @Test
    public void theHomePreviewRendersWithNoApps() throws Exception {
        // Host bundle with callback id 7 and a 540 x 960 surface; the callback id is the key under
        // which the rendered preview lands in previewViews.
        android.os.Bundle host = new android.os.Bundle();
        host.putInt("callback_id", 7);
        host.putInt("width", 540);
        host.putInt("height", 960);
        com.model.s.launcher.graphics.PreviewSurfaceRenderer renderer = new com.model.s.launcher.graphics.PreviewSurfaceRenderer(
                org.robolectric.RuntimeEnvironment.getApplication(), host);
        // After the looper idles, key 7 must be present even though no dock app or placed app
        // exists.
        com.model.s.launcher.graphics.PreviewSurfaceRenderer.initLauncherState(renderer);
        ShadowLooper.idleMainLooper();
        assertTrue(app.launcher.ui.PopupHelper.previewViews.containsKey(7));
    }

    /** The sections show below the home preview, and a drag up collapses the preview and brings them up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theSectionsShowBelowThePreviewAndScrollUp() throws Exception {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ActionPanel panel = (ActionPanel) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        android.view.View root = activity.getWindow().getDecorView();
        // The qualifiers give 360 x 640 dp at xxhdpi, 3 px per dp, which is 1080 x 1920 px, the
        // same size layOut forces on the decor view.
        layOut(root);
        android.view.View first = panel.sectionContainer.getChildAt(0);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // The first section needs some height, and its middle must lie above y 1920, the bottom of
        // the laid-out window, so it shows below the preview without scrolling.
        assertTrue(first.getHeight() > 0 && at[1] + first.getHeight() / 2 < 1920);
        android.widget.TextView entry = panel.wallpaperSectionView.findViewById(R.id.wallpaper_picker_entry);
        assertEquals(activity.getString(R.string.play_wallpaper_tab_wallpaper), entry.getText().toString());

        // a drag up on the sections collapses the preview
        int top = at[1];
        long t = android.os.SystemClock.uptimeMillis();
        // Drags from y 1500 up to 700 in 50 px steps; event times rise with the distance moved (y
        // 1450 at +50 ms, y 700 at +800 ms, up at +900 ms), so the scroll view sees one continuous
        // upward gesture.
        panel.scrollView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 540, 1500, 0));
        for (int y = 1450; y >= 700; y -= 50) {
            panel.scrollView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500 - y, android.view.MotionEvent.ACTION_MOVE, 540, y, 0));
        }
        panel.scrollView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, 540, 700, 0));
        layOut(root);
        first.getLocationInWindow(at);
        // After the second layout, the first section must sit more than 500 px higher than before
        // the drag.
        assertTrue(at[1] < top - 500);
    }

    /**
     * Measures and lays out the tree at exactly 1080 x 1920, so window positions read afterwards
     * are in that frame.
     */
    private static void layOut(android.view.View root) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void pickerShowsItsSections() throws Exception {
        // Shared body of the first test.
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ActionPanel panel = (ActionPanel) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The panel holds seven sections, and at least one view is already in its container.
        assertEquals(7, panel.sections.size());
        assertTrue(panel.sectionContainer.getChildCount() > 0);
        // The launch counters live in the preferences of the server config's preference store;
        // setup must have counted at least one launch and stored a first-launch value above
        // 20200000.
        SharedPreferences prefs = app.task.ConfigLocator.getServerConfig().getPreferenceStore(activity).preferences;
        assertTrue(prefs.getInt("app_launch_count", 0) >= 1);
        assertTrue(prefs.getInt("first_launch_date_since_setup", 0) > 20200000);

        ColorOptionsView colors = panel.colorOptionsView;
        ArrayList<ColorCustomOption.ColorCustomInfo> fg = new ArrayList<>();
        fg.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{0xFF3366CC}));
        // A wallpaper colour option is added directly, then page 0 and its first swatch are bound,
        // so the click applies that option.
        colors.wallpaperColors.add(new ColorCustomOption(fg, null, "Sky"));
        RecyclerView.Adapter pages = colors.viewPager.getAdapter();
        RecyclerView.ViewHolder page = pages.onCreateViewHolder(new FrameLayout(activity), 0);
        pages.onBindViewHolder(page, 0);
        RecyclerView grid = (RecyclerView) page.itemView;
        RecyclerView.ViewHolder swatch = grid.getAdapter().onCreateViewHolder(grid, 0);
        grid.getAdapter().onBindViewHolder(swatch, 0);
        swatch.itemView.performClick();
        // The colour executor runs the store and the switch it queues.
        for (int i = 0; i < 3; i++) {
            ColorManager.getInstance(activity).executor.submit(() -> { }).get();
        }
        // The colour config is read back from the app's customization content provider; its first
        // column is a JSON array that must hold exactly one entry.
        Cursor cursor = activity.getContentResolver().query(
                Uri.parse("content://" + activity.getPackageName() + ".customization/color_cfg"), null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(1, new JSONArray(cursor.getString(0)).length());
        cursor.close();
    }
    /** The device's wallpaper service hands back the wallpaper that was set (Robolectric's has no getDrawable). */
    @Implements(android.app.WallpaperManager.class)
    public static class DrawableWallpaperManager extends ShadowWallpaperManager {
        /**
         * Builds the drawable from the bitmap the shadow holds for the system wallpaper, so it
         * follows whatever was last set.
         */
        @Implementation
        protected android.graphics.drawable.Drawable getDrawable() {
            return new android.graphics.drawable.BitmapDrawable(null, getBitmap(android.app.WallpaperManager.FLAG_SYSTEM));
        }
    }

    /**
     * A tapped built-in wallpaper (served by the stand-in server) is set through the wallpaper task: its id stored,
     * and the panel rebuilt with the same cards.
     */
    @Test
    @Config(shadows = DrawableWallpaperManager.class)
    public void aTappedBuiltInWallpaperIsSetAndStored() throws Exception {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ActionPanel panel = (ActionPanel) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The built-in wallpaper row lists four cards from the server.
        RecyclerView row = panel.internalWallpaperSection.recyclerView;
        assertEquals(4, row.getAdapter().getItemCount());
        // The row is measured and laid out by hand, so findViewHolderForAdapterPosition finds a
        // bound holder for position 0.
        row.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(panel.wallpaperPending);
        // Polls up to 250 times at 20 ms each, about five seconds, idling the main looper each
        // time, until the apply clears wallpaperPending.
        for (int i = 0; i < 250 && panel.wallpaperPending; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!panel.wallpaperPending);
        android.app.WallpaperManager manager = android.app.WallpaperManager.getInstance(activity);
        // The stand-in's 1.jpg is 8 x 16.
        assertEquals(8, org.robolectric.Shadows.shadowOf(manager).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getWidth());
        // The id the wallpaper manager assigned must match the stored home_wallpaper_id, and a
        // first-apply value above 20200000 must be recorded.
        SharedPreferences local = activity.getSharedPreferences("wallpaper-local", 0);
        assertEquals(manager.getWallpaperId(android.app.WallpaperManager.FLAG_SYSTEM), local.getInt("home_wallpaper_id", 0));
        assertTrue(local.getInt("first_wallpaper_apply_date_since_setup", 0) > 20200000);
        // After the rebuild, the row still shows the same four cards.
        assertEquals(4, panel.internalWallpaperSection.recyclerView.getAdapter().getItemCount());
    }
}
