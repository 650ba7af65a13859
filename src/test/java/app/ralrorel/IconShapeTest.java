/*
 * Checks how IconHelper stores and reads the icon shape. Writes go through PrefsCache, whose
 * prefsWriter is a WorkerHandler on its own looper, and written() idles that looper so queued
 * writes land before the next read. setUp nulls the PrefsCache singleton so each test gets one
 * bound to its own application. The tests cover the default, a chosen shape, turning shapes off,
 * name lookups, the customize entry and the settings screen switch.
 */
package app.ralrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.extra.iconshape.activity.IconShapeSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shape.AdaptiveIconShape;
import app.task.PrefsCache;
import worker.WorkerHandler;

/** The icon shape choice: stored through PrefsCache's writer thread and read back by IconHelper. */
@RunWith(RobolectricTestRunner.class)
public class IconShapeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsCache.instance = null;
    }

    /**
     * Without this step the asynchronous write may not have run yet, and reads would see the old
     * value.
     */
    private void written() {
        shadowOf(((WorkerHandler) PrefsCache.getInstance(app).prefsWriter).getLooper()).idle();
    }

    @Test
    public void chosenShapeIsStoredAndReadBack() {
        // Nothing chosen yet: shapes are on and the default internal shape is "none".
        assertSame(AdaptiveIconShape.NONE, IconHelper.getCurrentShape(app));

        IconHelper.setInternalIconShape(app, "hexagon");
        written();
        assertSame(AdaptiveIconShape.ICON_SHAPE_HEXAGON, IconHelper.getCurrentShape(app));
        assertEquals("hexagon", IconHelper.getShapeName(IconHelper.getCurrentShape(app)));
        // The value lands in the default preferences file, named after the package plus
        // _preferences.
        assertEquals("hexagon", app.getSharedPreferences(app.getPackageName() + "_preferences", 0)
                .getString("internal_icon_shape", null));

        // With shapes off the squircle is used, whatever shape is stored.
        IconHelper.setUseIconShape(app, false);
        written();
        assertSame(AdaptiveIconShape.SQUIRCLE, IconHelper.getCurrentShape(app));
    }

    @Test
    public void shapeNamesMapBothWays() {
        assertSame(AdaptiveIconShape.STAR_12_SOFT, IconHelper.getShapeByName("four_leaf"));
        // Names do not form a strict round trip: IOS_SQUARE is named round_square, but
        // round_square looks up ICON_SHAPE_IOS.
        assertEquals("round_square", IconHelper.getShapeName(AdaptiveIconShape.IOS_SQUARE));
        assertSame(AdaptiveIconShape.ICON_SHAPE_IOS, IconHelper.getShapeByName("round_square"));
        // Unknown and null names fall back to NONE, and a null shape is named none.
        assertSame(AdaptiveIconShape.NONE, IconHelper.getShapeByName("no such shape"));
        assertSame(AdaptiveIconShape.NONE, IconHelper.getShapeByName(null));
        assertEquals("none", IconHelper.getShapeName(null));
    }

    @Test
    public void customShapeIsBuiltFromTheStoredPath() {
        IconHelper.getCurrentShape(app);
        PrefsCache cache = PrefsCache.getInstance(app);
        String prefs = PrefsCache.getPreferencesName(app);
        AdaptiveIconShape fullBox = IconHelper.getShapeByName("customize");
        assertEquals("customize", IconHelper.getShapeName(fullBox));
        // Before any custom path is written in this test, customize gives the NULL_SHAPE constant,
        // whose name maps back to customize.
        assertSame(fullBox, AdaptiveIconShape.NULL_SHAPE);

        cache.setStringAsync(prefs, "icon_custom_path", "");
        written();
        // Once an empty custom path is stored, the customize lookup returns null instead.
        assertNull(IconHelper.getShapeByName("customize"));
    }

    @Test
    public void shapeSettingScreenSwitchStoresTheChoice() {
        Intent intent = new Intent().setClassName(app, IconShapeSettingActivity.class.getName());
        // Resolving the explicit intent confirms the activity is declared in the manifest.
        assertEquals(IconShapeSettingActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        IconShapeSettingActivity activity = Robolectric.buildActivity(IconShapeSettingActivity.class, intent).setup().get();
        // Shapes start enabled, so the switch starts checked.
        assertTrue(activity.binding.switchView.isChecked());

        activity.binding.switchView.performClick();
        written();
        assertFalse(IconHelper.isShapeEnabled(app));
        // One click turns shapes off, after which the squircle is used.
        assertSame(AdaptiveIconShape.SQUIRCLE, IconHelper.getCurrentShape(app));
    }
}
