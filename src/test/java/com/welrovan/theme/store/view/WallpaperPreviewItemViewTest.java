package com.welrovan.theme.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaper.detail.PreviewViewHolder;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewItemViewTest {

    /**
     * A wallpaper of the detail screen's preview list: its bar starts empty and tied to the
     * picture, and a download's progress, handed to the main thread, fills it.
     */
    @Test
    public void downloadProgressFillsThePreviewsBar() {
        Context context = RuntimeEnvironment.getApplication();
        WallpaperPreviewItemView view = new WallpaperPreviewItemView(context, null);

        assertEquals(100, view.binding.progressBar.getMax());
        assertEquals(0, view.binding.progressBar.getProgress());
        assertSame(view.binding.previewImage, view.binding.progressBar.linkedView);

        new androidx.core.content.res.a_2(40, 2, view).run();
        assertEquals(40, view.binding.progressBar.getProgress());
    }

    /** The list's rows: a wallpaper row holds its preview view, the closing spacer none. */
    @Test
    public void onlyWallpaperRowsHoldAPreview() {
        Context context = RuntimeEnvironment.getApplication();
        WallpaperPreviewItemView view = new WallpaperPreviewItemView(context, null);

        assertSame(view, new PreviewViewHolder(view).previewView);
        assertNull(new PreviewViewHolder(new FrameLayout(context)).previewView);
    }
}
