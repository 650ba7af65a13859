/*
 * Exercises the icon studio's pack storage, where a pack is a folder under the icon config
 * directory that holds a configs.json. ConfigViewModel is filled through LoadConfigsAction, and
 * FileWatcher either reloads that view model or calls a plain callback on folder events. The tests
 * write real folders and then idle the main looper, so results handed to the main thread arrive
 * before the assertions read them. Deleting a pack runs the suspending deleteIconPack under
 * runBlocking, and a changed setting is checked by listening for the broadcast it sends.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.FileObserver;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.galnerel.edit.studio.bean.IconConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigStore;
import app.iconedit.DeleteIconPackCoroutineKt;
import app.util3.LauncherUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The icon studio's pack list (HomeActivity's data), deleting a pack, and the editors' change signal. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioPacksTest {
    /**
     * Robolectric's application, whose file directories each test reads and writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes json as the configs.json of a new folder named name. mkdirs returns false if the
     * folder already exists or cannot be made, so the assertion stops the test there.
     */
    private File userPack(String name, String json) throws Exception {
        File dir = new File(LauncherUtils.getIconConfigDir(app), name);
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "configs.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /**
     * Reduces configs to their titles, so a whole list, including its order, can be compared in
     * one assertion.
     */
    private List<String> titles(List<IconConfig> configs) {
        List<String> titles = new ArrayList<>();
        for (IconConfig c : configs) titles.add(c.getTitle());
        return titles;
    }

    @Test
    public void homeListsTheBuiltInPackThenTheUserPacksAndReloadsWhenAFolderAppears() throws Exception {
        // The title written inside the file differs from the folder name, so the assertion below
        // shows which one the loaded config carries.
        userPack("Neon", "{\"title\":\"old name\",\"background\":{\"shape\":\"hexagon\"}}");
        ConfigViewModel vm = new ConfigViewModel(app);
        // run fills the view model, and idling the main looper lets the value reach getConfigs
        // before it is read.
        new LoadConfigsAction(vm).run();
        shadowOf(Looper.getMainLooper()).idle();

        List<IconConfig> configs = vm.getConfigs().getValue();
        assertEquals(List.of("MyIconPack 1", "Neon"), titles(configs));
        // the built-in pack is read from the assets, the user's from its folder; the title is the folder's name
        assertEquals("circle", configs.get(0).getBackground().getShape());
        assertEquals("hexagon", configs.get(1).getBackground().getShape());
        // keys a file lacks keep their defaults
        assertEquals(0.75f, configs.get(1).getLogo().getSize(), 0f);

        // a folder without configs.json is no pack; a new pack reaches the list through the folder watcher
        assertTrue(new File(LauncherUtils.getIconConfigDir(app), "empty").mkdirs());
        userPack("Aqua", "{}");
        // A create event with an extra high bit set, naming Aqua, is sent to a watcher whose
        // target is the view model. That event triggers the reload, while the folder named empty
        // stays out of the list.
        new FileWatcher(vm, LauncherUtils.getIconConfigDir(app), 0).onEvent(FileObserver.CREATE | 0x40000000, "Aqua");
        shadowOf(Looper.getMainLooper()).idle();
        // Aqua now comes before Neon although it was written later.
        assertEquals(List.of("MyIconPack 1", "Aqua", "Neon"), titles(vm.getConfigs().getValue()));
    }

    @Test
    public void deletingAUserPackRemovesItsFolder() throws Exception {
        File dir = userPack("Neon", "{}");
        // A second file leaves the folder non-empty, so the deletion has to remove its contents as
        // well as the folder.
        Files.write(new File(dir, "preview.png").toPath(), new byte[] {1, 2});
        IconConfig config = new IconConfig();
        config.setTitle("Neon");
        // runBlocking drives the suspending deleteIconPack to completion on this thread, and the
        // lambda passes its continuation through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> DeleteIconPackCoroutineKt.deleteIconPack(app, config, cont));
        assertFalse(dir.exists());
        // Listing again afterwards gives only the built-in pack.
        assertEquals(List.of("MyIconPack 1"), titles(LauncherUtils.listIconConfigs(app)));
    }

    @Test
    public void aChangedSettingTellsTheEditorToRedraw() {
        List<String> received = new ArrayList<>();
        // ContextCompat's registerReceiver requires an export flag. Not exported is enough, since
        // the broadcast comes from the app itself. The receiver records each broadcast's action
        // and target package.
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction() + " " + intent.getPackage());
            }
        }, new IntentFilter("UPDATE_ICONS"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ConfigStore.onConfigChanged(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one broadcast arrives, with action UPDATE_ICONS and its package set to this app,
        // which limits delivery to this app's receivers.
        assertEquals(List.of("UPDATE_ICONS " + app.getPackageName()), received);
    }

    @Test
    public void aWatcherWithACallbackFiresOnlyOnAPlainCreateDeleteOrModify() {
        int[] calls = {0};
        // The cast picks the callback constructor. The third argument here is 1, where the
        // reloading watcher above passes 0.
        FileWatcher watcher = new FileWatcher((androidx.room.coroutines.FileChangeCallback) () -> calls[0]++,
                app.getFilesDir().getAbsolutePath(), 1);
        watcher.onEvent(FileObserver.MODIFY, "a");
        watcher.onEvent(FileObserver.DELETE, "a");
        watcher.onEvent(FileObserver.CREATE | 0x40000000, "dir");
        watcher.onEvent(FileObserver.ACCESS, "a");
        // Of the four events, only MODIFY and DELETE call back. The create carrying the extra high
        // bit and the ACCESS event are ignored.
        assertEquals(2, calls[0]);
    }
}
