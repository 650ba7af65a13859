package com.android.customization.model.color;

/** Colours that a colour option puts in place of the ones its scheme would give: the palette it shows. */
public class ColorOverrides {
    public int[] palette;
}
