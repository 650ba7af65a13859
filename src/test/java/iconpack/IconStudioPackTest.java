/*
 * Tests the icon studio's IconPackManager as it reads a pack's appfilter.xml from the folder that
 * IconPathUtils gives, and as it resolves drawables by name. attach loads the map for the pack
 * named in iconPack, while initialize with a pack that has no folder falls back to the bundled
 * mappings. getPackMap is keyed by ComponentName.toString() strings, and each value lists that
 * component's drawables in file order.
 */
package iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import storage.IconPathUtils;

/** The icon studio's pack manager: which icons a chosen pack maps, and the bundled drawables it finds by name. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioPackTest {

    @Test
    public void theChosenPacksAppfilterGivesTheMappingsAndWithoutAPackTheBundledOneDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pack = new File(IconPathUtils.getIconPackPath(app, "Mine"));
        // mkdirs must return true, so the pack folder must not exist yet in this fresh
        // environment.
        assertTrue(pack.mkdirs());
        // Two items for one component both keep their drawable, in file order; the item with an
        // empty drawable adds no key, as the keySet assertion below shows.
        Files.write(new File(pack, "appfilter.xml").toPath(), ("<resources>"
                + "<item component=\"ComponentInfo{com.example/com.example.Main}\" drawable=\"example_icon\"/>"
                + "<item component=\"ComponentInfo{com.example/com.example.Main}\" drawable=\"example_icon_2\"/>"
                + "<item component=\"ComponentInfo{com.other/com.other.Main}\" drawable=\"\"/>"
                + "</resources>").getBytes(StandardCharsets.UTF_8));

        IconPackManager manager = new IconPackManager(app);
        manager.iconPack = "Mine";
        manager.attach(app);
        // ComponentName.toString gives the ComponentInfo{package/class} form written in the file,
        // which is the form the map is keyed by.
        String component = new ComponentName("com.example", "com.example.Main").toString();
        assertEquals(java.util.Arrays.asList("example_icon", "example_icon_2"), manager.getPackMap().get(component));
        assertEquals(Collections.singleton(component), manager.getPackMap().keySet());

        // No pack chosen (or one not unpacked): the bundled pack's mappings, which hold no entry here
        manager.iconPack = "Missing";
        // initialize, not attach, is what rebuilds the map after iconPack changes here.
        manager.initialize(app);
        assertTrue(manager.getPackMap().isEmpty());
    }

    @Test
    public void decorationsAreFoundAmongTheAppsDrawablesByNameAndUnknownNamesGiveNone() {
        Application app = RuntimeEnvironment.getApplication();
        IconPackManager manager = new IconPackManager(app);
        // The lookup runs against the app's own resources and package name, with null as the last
        // argument.
        assertNotNull(manager.loadDrawable(app.getResources(), app.getPackageName(), "decoration01", null));
        assertNull(manager.loadDrawable(app.getResources(), app.getPackageName(), "no_such_decoration", null));
    }
}
