/*
 * Tests ColorPagesAdapter against a ColorSectionController built on a fresh ColorLoader. The page
 * count follows the controller's flags: two pages by default, one when recent options are shown,
 * and one per group once grouped is set, even with showRecent still on. Each bound page holds a
 * pageContainer RecyclerView whose adapter lists that page's options. A click on a swatch writes
 * the selection back into the shared controller, and that shared state is also what lets a tap on
 * one page clear the outline drawn on another.
 */
package com.android.customization.model.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The colour section's pages: how many the section's mode gives, and what a page shows. */
@RunWith(RobolectricTestRunner.class)
public class ColorPagesAdapterTest {

    /**
     * Makes an option with one foreground colour under the color_normal key and a null background
     * list.
     */
    private static ColorOption option(String title, int color) {
        ColorCustomOption.ColorCustomInfo info = new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{color});
        ArrayList<ColorCustomOption.ColorCustomInfo> fg = new ArrayList<>();
        fg.add(info);
        return new ColorCustomOption(fg, null, title);
    }

    @Test
    public void pageCountFollowsTheSectionMode() {
        Context context = RuntimeEnvironment.getApplication();
        ColorSectionController section = new ColorSectionController(new ColorLoader(context, "color_cfg", false));
        ColorPagesAdapter adapter = new ColorPagesAdapter(section);
        // Defaults and custom options on two pages.
        assertEquals(2, adapter.getItemCount());
        // Recent options shown: everything on one page.
        section.showRecent = true;
        assertEquals(1, adapter.getItemCount());
        // Grouped: one page per tag, whatever else is set.
        section.grouped = true;
        // Three tags give three pages, although showRecent is still true from the step above.
        section.groups.add("warm");
        section.groups.add("cool");
        section.groups.add("grey");
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void firstPageShowsTheDefaultsAndATapChoosesOne() {
        Context context = RuntimeEnvironment.getApplication();
        ColorSectionController section = new ColorSectionController(new ColorLoader(context, "color_cfg", false));
        ColorOption red = option("Red", 0xFFFF0000);
        ColorOption blue = option("Blue", 0xFF0000FF);
        section.defaultOptions.add(red);
        section.defaultOptions.add(blue);
        section.customOptions.add(option("Mine", 0xFF00FF00));
        ColorPagesAdapter adapter = new ColorPagesAdapter(section);

        FrameLayout parent = new FrameLayout(context);
        // Page 0 binds the default options, so its inner list has the two defaults and not the
        // custom one.
        ColorSectionViewHolder page = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(page, 0);
        RecyclerView.Adapter options = page.pageContainer.getAdapter();
        assertEquals(2, options.getItemCount());

        RecyclerView.ViewHolder swatch = options.onCreateViewHolder(page.pageContainer, 0);
        // Position 1 is the second default, Blue; its content description is the option title, and
        // its click makes it the controller's selected option.
        options.onBindViewHolder(swatch, 1);
        assertEquals("Blue", swatch.itemView.getContentDescription());
        swatch.itemView.performClick();
        assertSame(blue, section.selectedOption);
        assertEquals(1, section.selectedOptions.size());

        ColorSectionViewHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        // The second page binds the custom options, of which there is one.
        adapter.onBindViewHolder(second, 1);
        assertEquals(1, second.pageContainer.getAdapter().getItemCount());
    }

    @Test
    public void aTapOnOnePageTakesTheOutlineOffTheOtherPage() {
        Context context = RuntimeEnvironment.getApplication();
        ColorSectionController section = new ColorSectionController(new ColorLoader(context, "color_cfg", false));
        section.defaultOptions.add(option("Red", 0xFFFF0000));
        section.customOptions.add(option("Mine", 0xFF00FF00));
        ColorPagesAdapter adapter = new ColorPagesAdapter(section);
        FrameLayout parent = new FrameLayout(context);
        ColorSectionViewHolder first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(first, 0);
        ColorSectionViewHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(second, 1);
        RecyclerView.Adapter customs = second.pageContainer.getAdapter();
        RecyclerView.ViewHolder mine = customs.onCreateViewHolder(second.pageContainer, 0);
        customs.onBindViewHolder(mine, 0);
        // Selecting the custom swatch first gives it the selected outline before the default page
        // is tapped.
        mine.itemView.performClick();
        RecyclerView.Adapter defaults = first.pageContainer.getAdapter();
        RecyclerView.ViewHolder red = defaults.onCreateViewHolder(first.pageContainer, 0);
        defaults.onBindViewHolder(red, 0);

        // Tapping the default swatch moves the selection in the shared controller to the option on
        // the other page.
        red.itemView.performClick();

        // Rebinding reads the new selection, so the custom swatch's background stroke width drops
        // back to 0.
        customs.onBindViewHolder(mine, 0);
        assertEquals(0, shadowOf((GradientDrawable) mine.itemView.getBackground()).getStrokeWidth());
    }
}
