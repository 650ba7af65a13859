/*
 * Tests IconPackLoader against a fake installed icon pack made in setUp. Robolectric's package
 * manager gets a package entry plus a Resources subclass serving generated square bitmaps, and the
 * launcher's appfilter XML is served from a string through wrapped contexts. setIconPack reads
 * that filter and fills componentDrawableMap. getIconForComponent then returns either the pack's
 * drawable for a listed component, or an icon composed from the back, mask and upon layers.
 * Drawing order is read from Robolectric's text record of each bitmap, since every layer has its
 * own size, and the last test drives the whole launcher through the apply-theme broadcast.
 */
package app.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Xml;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

import app.shape.AdaptiveIconShape;

/**
 * Theming launcher icons from an icon pack: a test pack "com.test.iconpack" is installed with four
 * drawables made here (a yellow mail icon, a red back, a mask that covers a 16 px border and an upon
 * image with a blue centre), and the launcher's app filter lists the layers and one component.
 */
@RunWith(RobolectricTestRunner.class)
public class IconPackLoaderTest {
    /**
     * The package name used in setUp, and the only package PackResources.getIdentifier answers
     * for.
     */
    static final String PACK = "com.test.iconpack";
    /**
     * ComponentName.toString gives the ComponentInfo{package/class} form that APPFILTER lists,
     * which is why the map is looked up with MAIL.toString().
     */
    static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Inbox");
    /**
     * One item maps the mail component to mail_icon. The three layer tags each name a drawable of
     * the pack, and a scale factor of 1.0 is given.
     */
    static final String APPFILTER = "<resources>"
            + "<iconback img1=\"iconback\"/><iconmask img1=\"iconmask\"/><iconupon img1=\"iconupon\"/>"
            + "<scale factor=\"1.0\"/>"
            + "<item component=\"ComponentInfo{com.example.mail/com.example.mail.Inbox}\" drawable=\"mail_icon\"/>"
            + "</resources>";

    private Application app;

    /**
     * A square at the 96 px icon size used throughout, filled with one colour.
     */
    static Bitmap square(int color) {
        return square(96, color);
    }

    static Bitmap square(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The pack's resources: its drawables by name. */
    static class PackResources extends Resources {
        /**
         * images holds the bitmaps a test puts in the pack. names remembers which name each
         * handed-out id stands for, so getDrawable can turn the id back into a bitmap.
         */
        final HashMap<String, Bitmap> images = new HashMap<>();
        final HashMap<Integer, String> names = new HashMap<>();

        PackResources(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        }

        @Override
        public int getIdentifier(String name, String type, String pkg) {
            // Returns 0, the platform's not-found id, for another package, another resource type
            // or a name without an image.
            if (!PACK.equals(pkg) || !"drawable".equals(type) || !images.containsKey(name)) return 0;
            // The remainder by 0xffff, made positive, lies in 0 to 0xfffe, so every id falls
            // between 0x7f990000 and 0x7f99fffe.
            int id = 0x7f990000 + Math.abs(name.hashCode() % 0xffff);
            names.put(id, name);
            return id;
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) {
            String name = names.get(id);
            if (name == null) throw new NotFoundException("#" + id);
            // Each call wraps a new immutable copy, so drawing with or recycling the returned
            // bitmap leaves the stored one untouched.
            return new BitmapDrawable(this, images.get(name).copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    /** The launcher's own resources with res/xml/appfilter_android_l.xml holding APPFILTER. */
    static class FilterResources extends Resources {
        FilterResources(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        }

        @Override
        public int getIdentifier(String name, String type, String pkg) {
            // Only appfilter_android_l of type xml gets the fixed id 0x7f980001, and every other
            // lookup goes to the real resources.
            return "appfilter_android_l".equals(name) && "xml".equals(type) ? 0x7f980001 : super.getIdentifier(name, type, pkg);
        }

        @Override
        public XmlResourceParser getXml(int id) {
            // Other ids are left to the real resources. This id is answered by a pull parser over
            // the APPFILTER string.
            if (id != 0x7f980001) return super.getXml(id);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(APPFILTER));
                // XmlResourceParser is an interface, so a dynamic proxy forwards calls to the pull
                // parser. close is answered with null, because the pull parser has no close method
                // for the call to be invoked on.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{XmlResourceParser.class}, (proxy, method, args) ->
                                method.getName().equals("close") ? null : method.invoke(parser, args));
            } catch (Exception e) {
                // Checked exceptions from creating or feeding the parser are rethrown unchecked,
                // since getXml cannot declare them.
                throw new RuntimeException(e);
            }
        }
    }

    /** A context whose own package (as createPackageContext gives it) carries the app filter. */
    Context launcherWithFilter() {
        // There are two wrappers. The outer one is handed to setIconPack, and its
        // createPackageContext returns the inner one, whose resources carry the filter, whatever
        // package is asked for.
        Resources filter = new FilterResources(app.getResources());
        Context own = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return filter;
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Context createPackageContext(String packageName, int flags) {
                return own;
            }
        };
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // maskBounds is static on the loader, so it is emptied before each test to keep bounds
        // from an earlier test out of the next.
        IconPackLoader.maskBounds.setEmpty();
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        // Registering the package makes the package manager report PACK as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
        PackResources pack = new PackResources(app.getResources());
        pack.images.put("mail_icon", square(Color.YELLOW));
        // Each layer has its own size, so the drawing record shows which one was drawn where.
        pack.images.put("iconback", square(72, Color.RED));
        pack.images.put("iconmask", square(64, Color.BLACK));
        pack.images.put("iconupon", square(48, Color.BLUE));
        // Putting PackResources under PACK makes resource lookups for that package return these
        // fake resources.
        ShadowPackageManager.resources.put(PACK, pack);
    }

    @Test
    public void packIconReplacesAListedComponentsIcon() {
        IconPackLoader loader = new IconPackLoader(app, true);
        // The first argument is the launcher's context, whose package context supplies the filter.
        // The second names the pack whose drawables are used.
        loader.setIconPack(launcherWithFilter(), PACK);
        assertEquals("mail_icon", loader.componentDrawableMap.get(MAIL.toString()));

        // The green icon passed in is replaced, so the centre pixel at 48, 48 is the yellow of
        // mail_icon.
        Drawable themed = loader.getIconForComponent(app, new BitmapDrawable(app.getResources(), square(Color.GREEN)), "mail", MAIL);
        assertEquals(Color.YELLOW, ((BitmapDrawable) themed).getBitmap().getPixel(48, 48));
    }

    @Test
    public void otherIconsAreComposedFromBackMaskAndUpon() {
        IconPackLoader loader = new IconPackLoader(app, true);
        loader.setIconPack(launcherWithFilter(), PACK);
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Main");

        Bitmap icon = ((BitmapDrawable) loader.getIconForComponent(app,
                new BitmapDrawable(app.getResources(), square(Color.GREEN)), "clock", clock)).getBitmap();
        // The composed icon keeps the 96 px size of the icon passed in, not the 72, 64 or 48 px of
        // the layers.
        assertEquals(96, icon.getWidth());
        // Robolectric records what was drawn: the back stretched over the icon's square first,
        // then the icon cut by the mask, then the upon image over the whole square.
        String drawn = shadowOf(icon).getDescription();
        int back = drawn.indexOf("taken from Rect(0, 0 - 72, 72)");
        int mask = drawn.indexOf("taken from Rect(0, 0 - 64, 64)");
        int upon = drawn.indexOf("taken from Rect(0, 0 - 48, 48)");
        // Each index locates one layer's source rectangle in the record, so back before mask
        // before upon proves the drawing order. Passing drawn as the message shows the whole
        // record if the check fails.
        assertTrue(drawn, back >= 0 && mask > back && upon > mask);
    }

    @Test
    public void aChosenShapeOutlinesEveryIcon() {
        // commit writes synchronously, so the constructor below already reads circle.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme_icon_shape", "circle").commit();
        IconPackLoader loader = new IconPackLoader(app, true);
        // The shape is set when the loader is constructed, before any pack is chosen.
        assertSame(AdaptiveIconShape.CIRCLE, loader.iconShape);
        loader.setIconPack(launcherWithFilter(), PACK);
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Main");

        Bitmap icon = ((BitmapDrawable) loader.getIconForComponent(app,
                new BitmapDrawable(app.getResources(), square(Color.GREEN)), "clock", clock)).getBitmap();
        // The icon is drawn inside the outline at the circle's content share, 92 % of 96 px.
        String drawn = shadowOf(icon).getDescription();
        assertTrue(drawn, drawn.contains("height=88.32") && drawn.contains("width=88.32"));
        // The pixel at 1, 1 lies outside the circle's outline, so it stays transparent.
        assertEquals(Color.TRANSPARENT, icon.getPixel(1, 1));
    }

    @Test
    public void aLauncherWithoutAppFilterCannotTakeThePack() {
        IconPackLoader loader = new IconPackLoader(app, true);
        Resources base = app.getResources();
        // These resources report no appfilter_android_l id for any type. The context built on them
        // is then offered as the launcher's own package.
        Resources noFilter = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                return "appfilter_android_l".equals(name) ? 0 : super.getIdentifier(name, type, pkg);
            }
        };
        Context own = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return noFilter;
            }
        };
        try {
            // No res/xml/appfilter_android_l.xml and no appfilter.xml asset: the DOM fallback
            // gets no stream and the error goes to the caller.
            loader.setIconPack(new ContextWrapper(app) {
                @Override
                public Context createPackageContext(String packageName, int flags) {
                    return own;
                }
            }, PACK);
            // Reaching fail means setIconPack returned normally, which this case must not do.
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The failed call leaves no component mapping behind.
        assertTrue(loader.componentDrawableMap.isEmpty());
    }

    /** Job 58: a theme applied by its broadcast has the Launcher's icons drawn by its pack, from the app's own filter. */
    @Test
    public void anAppliedThemesPackDrawsTheHomeScreenIcons() throws Exception {
        // Clock is not listed in APPFILTER, so its home screen icon has to be composed from the
        // pack's layers.
        testing.TestApps.install("com.example.clock", "Clock");
        com.model.s.launcher.Launcher launcher =
                org.robolectric.Robolectric.buildActivity(com.model.s.launcher.Launcher.class).setup().get();
        // Lets the launcher finish loading its apps before the theme broadcast is sent.
        com.model.s.launcher.HomeScreenTest.waitForLoader();
        // The action is the app's package name followed by .ACTION_APPLY_THEME, addressed only to
        // this app, with EXTRA_THEME_PKG naming the test pack.
        android.content.Intent apply = new android.content.Intent(app.getPackageName() + ".ACTION_APPLY_THEME")
                .setPackage(app.getPackageName()).putExtra("EXTRA_THEME_PKG", PACK);
        app.sendBroadcast(apply);
        // Idling the main looper delivers the broadcast, and the second wait lets any loading it
        // starts finish.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.model.s.launcher.HomeScreenTest.waitForLoader();
        com.model.s.launcher.AppInfo clock = null;
        // Picks the drawer entry titled Clock; clock stays null if there is none.
        for (com.model.s.launcher.AppInfo info : launcher.mDrawerShowApps) {
            if ("Clock".contentEquals(info.title)) clock = info;
        }
        String drawn = shadowOf(clock.iconBitmap).getDescription();
        // The 72 px back and 48 px upon source rectangles in Clock's icon record show that the
        // pack's layers were drawn onto it.
        assertTrue(drawn, drawn.contains("taken from Rect(0, 0 - 72, 72)") && drawn.contains("taken from Rect(0, 0 - 48, 48)"));
    }
}
