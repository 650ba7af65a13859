package com.model.s.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.FolderInfo;
import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.util3.LauncherUtils;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class SuperFolderConfigTest {
    @ClassRule
    public static final StubServerRule SERVER = new StubServerRule();

    @Before
    public void newProcess() {
        app.task.PrefsCache.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View holderView(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no view at " + position, holder);
        return holder.itemView;
    }

    /** Taps the grid and the background at these rows of the screen's list, and waits for the background's download. */
    public static void chooseGridAndBackground(FolderSuperConfigActivity screen, int grid, int background) throws Exception {
        for (int i = 0; i < 100 && screen.binding.configRv.getAdapter().getItemCount() <= background; i++) {
            Thread.sleep(50);
            idle();
        }
        holderView(screen.binding.configRv, grid).performClick();
        holderView(screen.binding.configRv, background).performClick();
        for (int i = 0; i < 100 && screen.getFolderBgItem() == null; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void sizeBackgroundAndSwipeAreStoredAndReturnedToTheCaller() throws Exception {
        // The caller puts the folder in the static field, then starts the screen for a result.
        FolderInfo folder = new FolderInfo();
        folder.id = 42;
        folder.title = "Work";
        FolderSuperConfigActivity.sFolderInfo = folder;
        FolderSuperConfigActivity screen = Robolectric.buildActivity(FolderSuperConfigActivity.class).setup().get();

        // The backgrounds come from the server; the one of a newer format (version 3) is left out.
        for (int i = 0; i < 100 && screen.getFolderBgItems().size() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, screen.getFolderBgItems().size());
        assertEquals(View.GONE, screen.binding.loading.getVisibility());
        RecyclerView list = screen.binding.configRv;
        // title, swipe/click, title, 4x1, 4x2, title, two backgrounds
        assertEquals(8, list.getAdapter().getItemCount());

        // Swipe up opens the folder; the 4x1 grid (4x2 is the start); the first background, downloaded and shown.
        ((RadioGroup) holderView(list, 1).findViewById(R.id.action_group)).check(R.id.swipe_open);
        chooseGridAndBackground(screen, 3, 6);
        assertEquals(4, screen.folderSuperLayout.spanX);
        assertEquals(1, screen.folderSuperLayout.spanY);
        assertEquals("super_bg_1", screen.getFolderBgItem().name);
        assertTrue(new File(screen.getFolderBgItem().filePath).length() > 0);

        screen.binding.ok.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(42, result.getIntExtra("folder_id", 0));
        assertEquals(4, result.getIntExtra("spanX", 0));
        assertEquals(1, result.getIntExtra("spanY", 0));

        // Stored per folder (on PrefsCache's thread): read back when the screen opens again.
        Context context = screen.getApplicationContext();
        shadowOf(((android.os.Handler) app.task.PrefsCache.getInstance(context).prefsWriter).getLooper()).idle();
        assertTrue(LauncherUtils.isSuperFolderSwipeOpenGesture(context, 42));
        assertEquals("super_bg_1", LauncherUtils.getSuperFolderBgItem(context, 42).name);
    }
}
