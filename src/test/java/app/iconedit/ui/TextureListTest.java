/*
 * Checks that IconFileViewModel, made for the texture kind, lists the picture files of
 * icon_studio/texture under the external files directory. It also checks that only the name passed
 * to loadIconTexture is marked selected. Each value of the texture LiveData is recorded, so the
 * last recorded list is the current one.
 */
package app.iconedit.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The texture sheet's list: the pictures of icon_studio/texture, with the one chosen marked. */
@RunWith(RobolectricTestRunner.class)
public class TextureListTest {

    @Test
    public void theFoldersPicturesAreListedAndTheChosenOneAloneIsMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getExternalFilesDir(null), "icon_studio/texture");
        dir.mkdirs();
        // Three empty files are made: a lower-case .png, an upper-case .JPG and a .txt. The
        // expected list shows that the extension check ignores case and leaves the text file out.
        for (String name : new String[] {"wood.png", "stone.JPG", "notes.txt"}) {
            new File(dir, name).createNewFile();
        }
        IconFileViewModel viewModel = new IconFileViewModel(app, "texture");
        List<List<AssetData>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the LiveData is active without an activity,
        // and idling the looper lets the first listing arrive.
        viewModel.getTextureLoader().observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();

        List<AssetData> listed = seen.get(seen.size() - 1);
        List<String> names = new ArrayList<>();
        for (AssetData data : listed) {
            names.add(data.getFileName());
            assertEquals(false, data.getSelected());
        }
        // Sorted before comparing, because the order in which a directory's files are listed is
        // not fixed.
        names.sort(null);
        assertEquals(Arrays.asList("stone.JPG", "wood.png"), names);

        // No idle follows this call: the assertions below read a newly recorded list in which
        // wood.png alone is selected.
        viewModel.loadIconTexture("wood.png");
        for (AssetData data : seen.get(seen.size() - 1)) {
            assertEquals(data.getFileName().equals("wood.png"), data.getSelected());
        }
    }
}
