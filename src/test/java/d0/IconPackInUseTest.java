/*
 * Checks IconPackItem.isActive against an IconPackManager. The row matches the applied option by
 * packageName, but while isPreview is set only selectedOptionPreview counts, and an argument that
 * is not a manager gives false.
 */
package d0;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.customization.model.iconpack.IconPack2Option;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.iconpack.IconPackManager;

/** Which row of the icon-pack picker counts as the pack in use. */
@RunWith(RobolectricTestRunner.class)
public class IconPackInUseTest {

    @Test
    public void theAppliedPackOrInPreviewTheShownOneIsInUse() {
        IconPackManager manager = new IconPackManager(RuntimeEnvironment.getApplication());
        IconPackItem row = new IconPackItem();
        row.packageName = "Cube 3d";
        assertFalse(row.isActive(manager));

        manager.selectedOption = new IconPack2Option("Cube 3d", "", "", 0);
        assertTrue(row.isActive(manager));

        // Preview mode ignores the applied option, so the row that matched a moment ago no longer
        // does until a preview option with the same name is set.
        manager.isPreview = true;
        assertFalse(row.isActive(manager));
        manager.selectedOptionPreview = new IconPack2Option("Cube 3d", "", "", 0);
        assertTrue(row.isActive(manager));

        // Any non-manager argument is answered with false rather than an exception.
        assertFalse(row.isActive(new Object()));
    }
}
