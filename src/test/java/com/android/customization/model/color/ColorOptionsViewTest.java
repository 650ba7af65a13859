/*
 * Drives the picker's colour section under Robolectric. A ColorLoader and a ColorOptionsView are
 * built on a themed context, and wallpaper and preset options are added straight to the section's
 * lists. createSectionView then builds a pager with two pages, and each page is bound as a grid. A
 * wallpaper swatch is tapped to check selection, and the initial-page supplier is asked which page
 * to open on, first with nothing applied and then with the loader's cache naming a preset as the
 * source.
 */
package com.android.customization.model.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The picker's colour section: its pages, the page it opens on, and a tap on a colour. */
@RunWith(RobolectricTestRunner.class)
public class ColorOptionsViewTest {

    /**
     * Builds an option with a single foreground entry holding the given colour and a null
     * background list.
     */
    private static ColorOption option(String title, int color) {
        ArrayList<ColorCustomOption.ColorCustomInfo> fg = new ArrayList<>();
        fg.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{color}));
        return new ColorCustomOption(fg, null, title);
    }

    @Test
    public void wallpaperAndPresetPagesAndATapChoosesAColour() {
        // The picker's activity theme (its sections are made with the activity as context).
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.model.s10.launcher.R.style.Theme_MaterialComponents_Light_NoActionBar);
        ColorLoader loader = new ColorLoader(context, "color_cfg", false);
        ColorOptionsView section = new ColorOptionsView(context, loader);
        ColorOption fromWallpaper = option("Sky", 0xFF3366CC);
        section.wallpaperColors.add(fromWallpaper);
        section.presetColors.add(option("Red", 0xFFFF0000));
        section.presetColors.add(option("Green", 0xFF00FF00));

        section.createSectionView(context);
        RecyclerView.Adapter pages = section.viewPager.getAdapter();
        assertEquals(2, pages.getItemCount());

        FrameLayout parent = new FrameLayout(context);
        // Both pages use view type 0; binding position 1 gives the preset grid, which lists the
        // two presets.
        RecyclerView.ViewHolder presetPage = pages.onCreateViewHolder(parent, 0);
        pages.onBindViewHolder(presetPage, 1);
        assertEquals(2, ((RecyclerView) presetPage.itemView).getAdapter().getItemCount());

        RecyclerView.ViewHolder wallpaperPage = pages.onCreateViewHolder(parent, 0);
        pages.onBindViewHolder(wallpaperPage, 0);
        RecyclerView grid = (RecyclerView) wallpaperPage.itemView;
        RecyclerView.ViewHolder swatch = grid.getAdapter().onCreateViewHolder(grid, 0);
        grid.getAdapter().onBindViewHolder(swatch, 0);
        // Clicking the bound swatch makes the wallpaper option the section's selected option and
        // records its one colour in selectedColors.
        swatch.itemView.performClick();
        assertSame(fromWallpaper, section.selectedOption);
        assertEquals(1, section.selectedColors.size());

        // With no page saved, the section opens on the wallpaper colours unless a preset is applied.
        assertEquals(Integer.valueOf(0), section.initialPage.orElseGet(new DefaultPageSupplier(section)));
        // initialPage is still empty here, so orElseGet falls through to the supplier both times,
        // and only the cached source differs between the two calls.
        loader.cache.put(ColorLoader.SOURCE_KEY, "preset");
        assertEquals(Integer.valueOf(1), section.initialPage.orElseGet(new DefaultPageSupplier(section)));
    }
}
