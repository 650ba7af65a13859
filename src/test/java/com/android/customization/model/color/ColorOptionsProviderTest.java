/*
 * Checks that a colour option derived from the wallpaper gets a background that contrasts better
 * with its foreground than the other of black and white would. A provider starts with one preset
 * option, a one-colour histogram goes through loadColorOptions, and the option appended after the
 * preset is read back.
 */
package com.android.customization.model.color;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

import com.android.wallpaper.util.WallpaperColorWrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hct.ColorMath;

@RunWith(RobolectricTestRunner.class)
public class ColorOptionsProviderTest {

    @Test
    public void aWallpaperDerivedOptionGetsTheBetterContrastingOfBlackAndWhite() {
        // Wraps the application so that getPackageName returns a fixed package name, and the
        // provider is built with this context.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.newdroid.launcher";
            }
        };
        ColorOptionsProvider provider = new ColorOptionsProvider(context, "");
        provider.colorOptions = new ArrayList<>();
        // The preset sits first, so after loading, the wallpaper-derived option is expected at
        // index 1.
        provider.colorOptions.add(new ColorCustomOption(null, null, "preset"));
        Map<Integer, Integer> histogram = new HashMap<>();
        histogram.put(0xFF1A237E, 100);
        ColorOptionsProvider.loadColorOptions(provider, new WallpaperColorWrap(histogram), null);
        ColorCustomOption derived = (ColorCustomOption) provider.colorOptions.get(1);
        int item = derived.getForegroundColors().get(0).colors[0];
        int chosen = derived.getBackgroundColors().get(0).colors[0];
        // other is whichever of white and black was not chosen; both contrast ratios are measured
        // against the first foreground colour.
        int other = chosen == Color.WHITE ? Color.BLACK : Color.WHITE;
        assertTrue(ColorMath.contrastRatio(item, chosen) > ColorMath.contrastRatio(item, other));
    }
}
