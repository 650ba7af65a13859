/*
 * Drives the wallpaper and style picker activity under Robolectric against a local stub server and
 * checks its icon pack and icon mask sections. setUp clears three static singletons, starts the
 * server and points LocalServer.PROPERTY at it before building the activity, so fetches made while
 * the picker sets up reach the stub. tearDown clears the property and closes the server. Pack
 * loading and applying happen off the main thread, so the tests poll in 50 ms steps and idle the
 * main looper each time. tapPack also drains the PrefsCache writer looper before it reads the
 * stored choice.
 */
package app.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.lib.request.util.LocalServer;
import com.model.s10.launcher.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.background.IconBackStore;
import app.config.IconPackProvider;
import app.decorator.IconDecoratorStore;
import app.iconmask.IconMaskSection;
import app.launcher.ui.ActionPanel;
import app.ralrorel.IconHelper;
import app.shape.AdaptiveIconShape;
import app.task.PrefsCache;
import stubserver.StubServer;

/** The wallpaper & style picker's icon choosers: the server's colour packs (one applied) and the icon mask. */
@RunWith(RobolectricTestRunner.class)
public class IconPickerSectionsTest {
    private StubServer server;
    private CustomizationPickerActivity activity;
    private ActionPanel panel;

    @Before
    public void setUp() throws Exception {
        // Static singletons survive between tests in the same JVM; nulling them makes each test
        // build fresh stores for its own activity.
        IconBackStore.instance = null;
        PrefsCache.instance = null;
        IconDecoratorStore.instance = null;
        server = new StubServer(new File(StubServer.DATA), 0);
        // Set before the activity is built so requests issued during its setup go to this server.
        System.setProperty(LocalServer.PROPERTY, server.url());
        activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // Runs the work posted during setup so the fragment container holds the ActionPanel before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        panel = (ActionPanel) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @After
    public void tearDown() {
        System.clearProperty(LocalServer.PROPERTY);
        server.close();
    }

    /** Taps the pack at position on the page and waits until a choice is stored; the stored choice. */
    private String tapPack(IconPackPreviewPage page, int position) throws InterruptedException {
        // Creates and binds a single tile straight through the adapter instead of laying out the
        // list, so the position need not be on screen.
        RecyclerView.ViewHolder tile = page.adapter.onCreateViewHolder(page.listView, 0);
        page.adapter.onBindViewHolder((IconPackAdapter.Holder) tile, position);
        tile.itemView.performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Waits at most 200 rounds of 50 ms, about ten seconds; if nothing is stored by then, the
        // method returns the empty default below.
        for (int i = 0; i < 200 && !prefs.contains("selected_icon_pack"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Applying a pack writes through PrefsCache's writer handler; idling its looper runs the
        // queued writes so the caller's shape check sees them.
        shadowOf(((android.os.Handler) PrefsCache.getInstance(activity).prefsWriter).getLooper()).idle();
        return prefs.getString("selected_icon_pack", "");
    }

    @Test
    public void pickerListsTheServersColourPacksAfterTheBuiltInOnes() throws Exception {
        IconPackPreviewPage page = panel.iconPackSection.page;
        String fetch = "GET /icons.provider.example/color-iconpack/color_iconpack.json 200";
        // Waits until the pack JSON request appears in the server log and the list holds five
        // entries, idling the main looper so results posted there are applied.
        for (int i = 0; i < 200 && (page.items.size() < 5 || !server.log().contains(fetch)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.log().toString(), server.log().contains(fetch));
        // The server's pack follows the built-in ones and sits at index 4.
        assertEquals(5, page.items.size());
        assertEquals("Default", page.items.get(0).name);
        IconPack2Option pack = page.items.get(4);
        assertEquals("color_pack_1", pack.name);
        assertEquals("squircle", pack.icon_shape);
        assertEquals("https://storage.provider.example/theme/preview/Aurora_1.png", pack.preview_url);
        assertEquals(1, page.indicatorContainer.getChildCount());

        // Tapping a pack applies it: the choice is stored and its icon shape (the default, none
        // given) becomes the launcher's.
        assertTrue(tapPack(page, 0).contains("\"name\":\"Default\""));
        assertSame(AdaptiveIconShape.SQUIRCLE, IconHelper.getCurrentShape(activity));
    }

    @Test
    public void aServerPackTappedInThePickerIsDownloadedAndApplied() throws Exception {
        IconPackPreviewPage page = panel.iconPackSection.page;
        for (int i = 0; i < 200 && page.items.size() < 5; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The pack is fetched, unpacked into its folder and applied.
        assertTrue(tapPack(page, 4).contains("\"name\":\"color_pack_1\""));
        assertTrue(server.log().toString(), server.log().contains("GET /storage.provider.example/theme/Aurora.zip 200"));
        // The unpacked archive lands in a folder named after the pack under the icon config
        // directory.
        assertTrue(new File(app.util3.LauncherUtils.getIconConfigDir(activity), "color_pack_1/preview.png").isFile());
        // The adapter's selection follows the tapped position.
        assertEquals(4, page.adapter.selectedPosition);
        assertSame(AdaptiveIconShape.SQUIRCLE, IconHelper.getCurrentShape(activity));
    }

    @Test
    public void maskTappedInThePickerIsStored() throws Exception {
        // Finds the mask section by type among the panel's sections; if several matched, the last
        // one would win.
        IconMaskSection masks = null;
        for (Object section : panel.sections) {
            if (section instanceof IconMaskSection) masks = (IconMaskSection) section;
        }
        assertNotNull(masks);
        // A non-null parent shows the section's view was added to the panel.
        assertTrue(masks.sectionView.getParent() != null);
        RecyclerView.Adapter pages = masks.pager.getAdapter();
        // Binds the first pager page into a throwaway parent; that page's item view is itself a
        // grid of masks.
        RecyclerView.ViewHolder page = pages.onCreateViewHolder(new FrameLayout(activity), 0);
        pages.onBindViewHolder(page, 0);
        RecyclerView grid = (RecyclerView) page.itemView;
        RecyclerView.ViewHolder cell = grid.getAdapter().onCreateViewHolder(grid, 0);
        grid.getAdapter().onBindViewHolder(cell, 0);
        ((app.iconmask.IconMaskViewHolder) cell).imageView.performClick();
        // Advances the main looper clock by 200 ms so delayed work posted by the click runs before
        // the stored value is queried.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        // The choice is read back through the content provider: the first column of the first row
        // holds a JSON object with the mask name and scale.
        try (Cursor cursor = activity.getContentResolver().query(new IconPackProvider(activity).getUri("icon_mask_name"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            JSONObject mask = new JSONObject(cursor.getString(0));
            // The first cell of the first page is the none mask at scale 1.0.
            assertEquals("none", mask.getString("mask_name"));
            assertEquals(1.0, mask.getDouble("mask_scale"), 1e-6);
        }
    }
}
