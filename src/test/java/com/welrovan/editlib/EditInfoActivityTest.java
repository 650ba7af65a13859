/*
 * Tests EditInfoActivity as started through its static startEditInfo helper. open() captures the
 * started intent, checks that the manifest resolves it, and builds the activity from it. Each test
 * edits the title, the picked image or a template and presses OK. result() then takes the last
 * broadcast, which must carry the _editinfo_action action and this app's package, and reads back
 * the id, title, component, drawer flag, reset flag and bitmap sent.
 */
package com.welrovan.editlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.model.s10.launcher.R;

import app.task.PrefsCache;

/** Editing one home-screen icon: its name, and its image from the templates. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
    static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Inbox");
    private Application app;
    private Bitmap icon;
    private Bitmap original;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the static PrefsCache instance so state from an earlier test does not carry over.
        PrefsCache.instance = null;
        // Uses two distinct solid bitmaps, red for the current icon and green for the original, so
        // assertSame can tell which one was sent back.
        icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        original = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        original.eraseColor(Color.GREEN);
    }

    /**
     * Both flags are passed straight to startEditInfo. The tests expect the drawer box to be
     * visible and checked for (true, false) and gone when shortcut is true.
     */
    private ActivityController<EditInfoActivity> open(boolean launcherState, boolean shortcut) {
        EditInfoActivity.startEditInfo(app, 42L, "Mail", icon, original, MAIL, launcherState, shortcut);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), started.getComponent().getClassName());
        // Started from its manifest entry, as Android starts it.
        assertEquals(EditInfoActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        return Robolectric.buildActivity(EditInfoActivity.class, started).setup();
    }

    private Intent result() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        // The edit result travels as a broadcast limited to this app's package, not as an activity
        // result.
        assertEquals("_editinfo_action", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
        return last;
    }

    @Test
    public void renamedIconIsSentBackToTheLauncher() {
        EditInfoActivity activity = open(true, false).get();
        assertEquals("Mail", activity.titleEdit.getText().toString());
        // An app on the home screen can also be renamed in the drawer, which starts checked.
        assertEquals(View.VISIBLE, activity.drawerCheckBox.getVisibility());
        assertTrue(activity.drawerCheckBox.isChecked());
        assertTrue(new File(activity.iconPath).getParent().endsWith("/.changeicon"));

        // Spaces around the name are expected to be trimmed, so the title sent is Post.
        activity.titleEdit.setText("  Post  ");
        activity.findViewById(R.id.edit_ok).performClick();

        Intent result = result();
        assertEquals(42L, result.getLongExtra("icon_id", -1));
        assertEquals("Post", result.getStringExtra("icon_title"));
        assertEquals(MAIL, result.getParcelableExtra("component_name"));
        assertTrue(result.getBooleanExtra("isApplyInDrawer", false));
        // The unchanged icon bitmap object itself is sent back, not a copy.
        assertSame(icon, result.getParcelableExtra("icon_bitmap"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anImagePickedAsADataUriAloneIsShown() throws Exception {
        EditInfoActivity activity = open(false, false).get();
        Bitmap before = activity.previewImage;
        File picked = new File(app.getCacheDir(), "picked.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked);
        // The picked image arrives only as the intent's data URI. The 64 x 64 PNG written above is
        // expected to replace previewImage with a newly decoded bitmap.
        activity.onActivityResult(16, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        assertTrue(activity.previewImage != null && activity.previewImage != before);
    }

    @Test
    public void templateAndResetChooseTheImageSent() {
        EditInfoActivity activity = open(false, true).get();
        // A shortcut has no drawer copy.
        assertEquals(View.GONE, activity.drawerCheckBox.getVisibility());

        // A template puts the app's own icon on that background and shows it.
        activity.templateAdapter.select(3);
        // Template 3 yields a new bitmap 48 pixels wide, the icon's own width, distinct from both
        // input bitmaps.
        Bitmap templated = activity.previewImage;
        assertEquals(48, templated.getWidth());
        assertTrue(templated != icon && templated != original);

        // Reset with no changed icon stored goes back to the app's original icon.
        activity.resetCheckBox.setChecked(true);
        // With reset checked, isReset is set and the original bitmap is sent, even though a
        // template was chosen before.
        activity.findViewById(R.id.edit_ok).performClick();
        Intent result = result();
        assertTrue(result.getBooleanExtra("isReset", false));
        assertSame(original, result.getParcelableExtra("icon_bitmap"));
    }
}
