/*
 * Drives the icon studio's home list and its editor activity, using user packs written as folders
 * that hold a configs.json under the icon config directory. Much of the work runs off the main
 * thread, so a polling helper waits for a condition while running the tasks posted to the main
 * looper. Dialogs are taken as the latest one shown, and their name fields are found by walking
 * the view tree. The tests cover opening, adding and deleting packs, naming a save, the storage
 * folder prompt, the editor's menus, sheets and colour dialog, the app picker, and applying a pack
 * by broadcast all the way to the launcher's icons.
 */
package com.galnerel.edit.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.iconedit.IconConfigAdapter;
import app.util3.LauncherUtils;

/** The icon studio from its home screen: the pack list, opening a pack in the editor, deleting one, naming a save and applying. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioTest {
    /**
     * Taken when the test instance is created, which JUnit does once for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The pack holds only an empty JSON object. mkdirs must return true, so writing the same pack
     * name twice in one test fails here.
     */
    private File userPack(String name) throws Exception {
        File dir = new File(LauncherUtils.getIconConfigDir(app), name);
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "configs.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s). After each sleep it idles the main looper
     * so that results posted back from background work get delivered, and it fails if the
     * condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The editor opened on the pack "Neon", once it has loaded it. */
    private MainActivity openEditor() throws InterruptedException {
        // The pack name travels in the "config" extra. getIconConfigFlow holds null until the
        // editor has finished loading the pack.
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("config", "Neon")).setup().get();
        await(() -> editor.getIconConfigFlow().getValue() != null);
        return editor;
    }

    /**
     * The cast to the AppCompat AlertDialog gives access to getButton; a dialog of any other class
     * would throw ClassCastException here.
     */
    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return (AlertDialog) dialog;
    }

    /**
     * Depth-first search in child order: the first EditText found wins, and null is returned when
     * the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeListsThePacksOpensOneInTheEditorAndDeletesAUserPack() throws Exception {
        // Only Neon is written here, yet the list is expected to show two packs; the other one,
        // "MyIconPack 1", is not created by the test.
        File neon = userPack("Neon");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.binding.recyclerView;
        IconConfigAdapter adapter = (IconConfigAdapter) list.getAdapter();
        // The adapter is filled asynchronously, so the test waits for both items before it reads
        // the titles.
        await(() -> adapter.getItemCount() == 2);
        List<String> titles = new ArrayList<>();
        for (IconConfig config : adapter.getItems()) titles.add(config.getTitle());
        assertEquals(List.of("MyIconPack 1", "Neon"), titles);

        // Measure and layout create the view holders that findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is Neon, going by the title order asserted above.
        View neonItem = list.findViewHolderForAdapterPosition(1).itemView;
        neonItem.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Neon", started.getStringExtra("config"));
        // The add button opens the editor on a new pack.
        home.binding.addButton.performClick();
        Intent added = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), added.getComponent().getClassName());
        // A new pack is asked for with an empty string in the extra, not with a missing extra.
        assertEquals("", added.getStringExtra("config"));

        // A long press on a user pack asks first; confirming deletes its folder.
        neonItem.performLongClick();
        // Confirms the delete prompt. The folder is removed asynchronously, so the test waits for
        // it to disappear.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !neon.exists());
    }

    @Test
    public void editorRefusesAnEmptyNameAndAppliesThePackByBroadcast() throws Exception {
        userPack("Neon");
        MainActivity editor = openEditor();
        assertEquals("Neon", editor.getIconConfigFlow().getValue().getTitle());

        // "New IconPack" asks for a name; an empty one saves nothing.
        editor.getBinding().btnReset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = latestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        // The naming dialog starts out filled with the current pack's title.
        assertEquals("Neon", name.getText().toString());
        // A name made only of spaces counts as empty.
        name.setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] packs = new File(LauncherUtils.getIconConfigDir(app)).list();
        // Nothing was saved: the only folder is still Neon and no preview.png was written. The
        // latest toast must carry the editor's invalid-name text.
        assertEquals(List.of("Neon"), List.of(packs));
        assertFalse(new File(LauncherUtils.getIconConfigDir(app), "Neon/preview.png").exists());
        assertEquals("请输入有效的名称", ShadowToast.getTextOfLatestToast());

        // The name of a pack that exists asks before it is overwritten.
        editor.getBinding().btnReset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = latestDialog();
        findEditText(again.getWindow().getDecorView()).setText("Neon");
        // Confirming an existing name does not save straight away. It must show a second dialog, a
        // different instance from the naming one, carrying the overwrite question.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = latestDialog();
        assertTrue(warning != again && warning.isShowing());
        assertEquals("该名称已存在，是否覆盖？", ((android.widget.TextView) warning.findViewById(android.R.id.message)).getText().toString());

        // The apply button sends the pack's title to the launcher.
        editor.getBinding().btnCustomIcon.performClick();
        // Broadcasts are recorded in the order they were sent, so the last one is the apply just
        // sent. It is bound to this app's own package.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent apply = sent.get(sent.size() - 1);
        assertEquals("apply_icon_pack", apply.getAction());
        assertEquals(app.getPackageName(), apply.getPackage());
        assertEquals("Neon", apply.getStringExtra("extra_icon_pack"));
    }

    @Test
    public void savingUnderANewNameWritesTheDecorationAndAppfilterIntoTheNewPackFolder() throws Exception {
        File pack = userPack("Neon");
        // The config names an icon pack called "Missing", for which no folder is made, plus one
        // global decoration named "star".
        Files.write(new File(pack, "configs.json").toPath(),
                "{\"iconPack\":\"Missing\",\"global\":{\"decorations\":[{\"name\":\"star\"}]}}".getBytes(StandardCharsets.UTF_8));
        // Decorations are looked up by name under icon_studio/decoration in the app's external
        // files. The three bytes only need to exist.
        File decoration = new File(app.getExternalFilesDir(null), "icon_studio/decoration/star");
        assertTrue(decoration.getParentFile().mkdirs());
        Files.write(decoration.toPath(), new byte[] {1, 2, 3});
        MainActivity editor = openEditor();
        // the preview that the save keeps as preview.png
        editor.getBinding().ivPreview.setImageBitmap(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        editor.getBinding().btnReset.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = latestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Fresh");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save runs in the background and writes into the user pack path for "Fresh". The test
        // waits for appfilter.xml, then expects the decoration copied beside it under its own
        // name.
        File userPack = new File(storage.IconPathUtils.getUserPackPath(app, "Fresh"));
        await(() -> new File(userPack, "appfilter.xml").isFile());
        assertTrue(new File(userPack, "star").isFile());
    }

    @Test
    public void theEditorsStorageTipOpensTheFolderPickerAndKeepsTheChosenFolder() throws Exception {
        userPack("Neon");
        Intent intent = new Intent(app, MainActivity.class).putExtra("config", "Neon");
        // No folder URI is kept in app_prefs yet, so right after setup the latest dialog is the
        // storage prompt.
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Without a kept folder the editor asks for its icon_studio folder.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // (the runtime permission request that onCreate makes is started too)
        Intent picker = null;
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started;
                (started = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(started.intent.getAction())) picker = started.intent;
        }
        assertNotNull(picker);

        // The test only checks that this URI string gets stored under icon_studio_dir_uri in
        // app_prefs.
        android.net.Uri tree = android.net.Uri.parse(
                "content://com.android.externalstorage.documents/tree/primary%3APictures%2Ficon_studio");
        // Delivers the picker's result to the activity as if the picker had returned it.
        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tree.toString(), app.getSharedPreferences("app_prefs", 0).getString("icon_studio_dir_uri", null));
    }

    private static void layOut(View view) {
        // wide enough for every item of a menu
        view.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // A height of 300 still lays out each single-row menu; the test then taps rows by adapter
        // position.
        view.layout(0, 0, 20000, 300);
    }

    /** Taps the menu row at position of an editor tab and returns the sheet shown under tag (by the tab or its option handler). */
    private static androidx.fragment.app.Fragment openSheet(editor.EditorFragment tab, int position, String tag) {
        // The root view of each editor tab is its menu list.
        RecyclerView menu = (RecyclerView) tab.getView();
        layOut(menu);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Some rows show their sheet from a nested "options" fragment, so the sheet is looked up
        // in that fragment's child manager when one exists, and in the tab's otherwise.
        androidx.fragment.app.Fragment options = tab.getChildFragmentManager().findFragmentByTag("options");
        androidx.fragment.app.FragmentManager fragments = options != null ? options.getChildFragmentManager() : tab.getChildFragmentManager();
        androidx.fragment.app.Fragment sheet = fragments.findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        // The sheet must be a DialogFragment whose dialog is showing; any other fragment type
        // fails the cast.
        assertTrue(((androidx.fragment.app.DialogFragment) sheet).getDialog().isShowing());
        return sheet;
    }

    @Test
    public void theEditorsMenusOpenTheirSheetsAndTheSheetsChangeTheConfig() throws Exception {
        userPack("Neon");
        MainActivity editor = openEditor();
        IconConfig config = editor.getIconConfigFlow().getValue();
        // Tab order is Logo, Background, Global, going by the indices the sheets below are opened
        // on.
        List<editor.EditorFragment> tabs = editor.getEditorsState().getValue();
        editor.getBinding().tabLayout.getTabAt(1).select();
        // Selecting the middle tab lets both neighbours create their views. The wait ends once the
        // Background tab holds the loaded config object and the Logo and Global tabs have views.
        await(() -> tabs.get(1).getState() == config && tabs.get(0).getView() != null && tabs.get(2).getView() != null);

        // Every item of the Logo, Background and Global menus opens its sheet (the logo mode, a choice dialog).
        for (editor.EditorFragment tab : tabs) {
            RecyclerView menu = (RecyclerView) tab.getView();
            for (int i = 0; i < tab.getMenuItems().size(); i++) {
                // The list is laid out again before each tap so that row i has a view holder. The
                // row's label goes into the failure message.
                layOut(menu);
                menu.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Dialog shown = ShadowDialog.getLatestDialog();
                assertTrue(tab.getMenuItems().get(i).getLabel(), shown != null && shown.isShowing());
                // Each dialog is dismissed before the next tap, so getLatestDialog reports the
                // dialog the next row opens.
                shown.dismiss();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        // Background, Stroke: the stroke is switched on as the sheet opens, and its switch turns it off again.
        app.iconedit.ui.StrokeFragment stroke = (app.iconedit.ui.StrokeFragment) openSheet(tabs.get(1), 2, "StrokeBottomSheetFragment");
        assertTrue(config.getBackground().getStroke().getEnabled());
        // Unchecking writes straight into the same config. An UPDATE_ICONS broadcast follows and
        // is checked as the last one sent.
        stroke.getBinding().enabledSwitch.setChecked(false);
        assertFalse(config.getBackground().getStroke().getEnabled());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("UPDATE_ICONS", sent.get(sent.size() - 1).getAction());

        // Global, Glossy: the sheet's switch turns the gloss on.
        app.iconedit.ui.GlossyConfigFragment glossy = (app.iconedit.ui.GlossyConfigFragment) openSheet(tabs.get(2), 0, "GlossyBottomSheetFragment");
        glossy.getBinding().getEnabledSwitch().setChecked(true);
        assertTrue(config.getGlobal().getGlossy().getEnabled());
    }

    @Test
    public void theTextureSheetsColourButtonOpensTheColourDialogWhichTakesATypedColourAndTheIconSource() throws Exception {
        userPack("Neon");
        MainActivity editor = openEditor();
        // fill is the live ColorInfo inside the config, so what the dialog stores shows up on it
        // directly.
        com.galnerel.edit.studio.bean.ColorInfo fill = editor.getIconConfigFlow().getValue().getGlobal().getTexture().getFill();
        List<editor.EditorFragment> tabs = editor.getEditorsState().getValue();
        editor.getBinding().tabLayout.getTabAt(2).select();
        await(() -> tabs.get(2).getView() != null);
        // Texture is row 1 of the Global menu. Its colour dialog lives in the texture sheet's
        // child fragment manager.
        app.iconedit.ui.TextureFragment texture = (app.iconedit.ui.TextureFragment) openSheet(tabs.get(2), 1, "TextureBottomSheetFragment");
        texture.getBinding().btnFillColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.iconedit.ui.ColorSelectDialogFragment dialog = (app.iconedit.ui.ColorSelectDialogFragment)
                texture.getChildFragmentManager().findFragmentByTag("ColorSelectFragment");
        assertTrue(dialog.getDialog().isShowing());
        // The old-colour panel shows the fill's first hex code, parsed.
        assertEquals(android.graphics.Color.parseColor(fill.getHexCode().get(0)), dialog.oldColorPanel.getColor());

        // Done on a typed colour stores it and shows it on the sheet's button; text that is no colour turns red and stores nothing.
        dialog.hexValue.setText("#FF3366CC");
        // IME_ACTION_DONE applies the text. The code is stored in lower case: "#FF3366CC" becomes
        // "#ff3366cc", and the panel and the sheet's button both show the int 0xFF3366CC.
        dialog.hexValue.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("#ff3366cc", fill.getHexCode().get(0));
        assertEquals(0xFF3366CC, dialog.newColorPanel.getColor());
        assertEquals(0xFF3366CC, ((android.graphics.drawable.ColorDrawable) texture.getBinding().btnFillColor.getBackground()).getColor());
        // Color.parseColor cannot read this text, so the field turns red and the stored first code
        // keeps its previous value.
        dialog.hexValue.setText("blue-ish");
        dialog.hexValue.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(android.graphics.Color.RED, dialog.hexValue.getCurrentTextColor());
        assertEquals("#ff3366cc", fill.getHexCode().get(0));

        // "From the icon" keeps the choice and hides the picker alone; Close dismisses the dialog.
        dialog.binding.getColorSourceGroup().check(com.model.s10.launcher.R.id.source);
        assertEquals(com.galnerel.edit.studio.bean.ColorInfo.SOURCE, fill.getColorSource().get(0));
        assertEquals(View.INVISIBLE, dialog.binding.getColorPickerContainer().getVisibility());
        assertTrue(dialog.binding.getColorSourceGroup().isShown() && dialog.binding.getCloseButton().isShown());
        dialog.binding.getCloseButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Close, the fragment no longer holds a dialog.
        assertNull(dialog.getDialog());
    }

    @Test
    public void theEditorsAppPickerPreviewsTheTappedApp() throws Exception {
        // Clock is the only app this test installs, and the picker's first row is expected to be
        // it.
        android.content.ComponentName clock = testing.TestApps.install("com.example.clock", "Clock");
        userPack("Neon");
        MainActivity editor = openEditor();
        // btnSave opens the app picker, tagged "icon_preview", in the editor's own fragment
        // manager.
        editor.getBinding().btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                editor.getSupportFragmentManager().findFragmentByTag("icon_preview");
        RecyclerView apps = picker.requireView().findViewById(com.model.s10.launcher.R.id.lib_icon_preview_layout_recycler_view2);
        layOut(apps);
        apps.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping an app loads it into the editor, and loadedState then reports that app's
        // component.
        assertEquals(clock, editor.getLoadedState().getValue().componentName);
    }

    /** Taps the editor's toolbar button that shows label. */
    private static void tapLabelled(MainActivity editor, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matching ignores case and accepts any text that contains label, so the count check
        // guards against a second match.
        editor.getBinding().toolbar.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEditorsButtonsDoWhatTheirLabelsSay() throws Exception {
        userPack("Neon");
        MainActivity editor = openEditor();
        tapLabelled(editor, "Save as");
        assertEquals("Neon", findEditText(latestDialog().getWindow().getDecorView()).getText().toString());
        tapLabelled(editor, "Pick app");
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("icon_preview"));
        tapLabelled(editor, "Zoom in");
        // A single zoom-in on the freshly opened editor makes the scale text read 110%.
        assertEquals("110%", editor.getBinding().scaleText.getText().toString());
    }

    @Test
    public void aPackAppliedInTheEditorDrawsTheHomeScreenIcons() throws Exception {
        android.content.ComponentName clock = testing.TestApps.install("com.example.clock", "Clock");
        File pack = userPack("Neon");
        // The config names the icon pack "Mine", which is then written at the icon pack path.
        Files.write(new File(pack, "configs.json").toPath(), "{\"iconPack\":\"Mine\"}".getBytes(StandardCharsets.UTF_8));
        File icons = new File(storage.IconPathUtils.getIconPackPath(app, "Mine"));
        assertTrue(icons.mkdirs());
        // ComponentName.toString gives the ComponentInfo{package/class} form, which is written
        // into the component attribute that maps Clock to the drawable clock_logo.
        Files.write(new File(icons, "appfilter.xml").toPath(), ("<resources><item component=\"" + clock
                + "\" drawable=\"clock_logo\"/></resources>").getBytes(StandardCharsets.UTF_8));
        // These bytes are no real image. The shadow bitmap's description records the file it was
        // decoded from, and that is what the final check reads.
        Files.write(new File(icons, "clock_logo.png").toPath(), new byte[] {1, 2, 3});
        // The launcher is built and its loader allowed to finish before the editor applies the
        // pack.
        com.model.s.launcher.Launcher launcher = Robolectric.buildActivity(com.model.s.launcher.Launcher.class).setup().get();
        com.model.s.launcher.HomeScreenTest.waitForLoader();

        MainActivity editor = openEditor();
        // The apply broadcast is delivered when the looper idles, and the launcher's loader is
        // then waited on again.
        editor.getBinding().btnCustomIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.model.s.launcher.HomeScreenTest.waitForLoader();

        String drawn = null;
        for (com.model.s.launcher.AppInfo info : launcher.mDrawerShowApps) {
            // title is a CharSequence, hence contentEquals.
            if ("Clock".contentEquals(info.title)) drawn = shadowOf(info.iconBitmap).getDescription();
        }
        assertNotNull(drawn);
        assertTrue(drawn, drawn.contains("clock_logo.png"));
    }
}
