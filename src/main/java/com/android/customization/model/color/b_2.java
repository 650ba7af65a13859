package com.android.customization.model.color;

/** A colour choice taken from a theme bundle (its overlay packages come with the bundle). */
public class b_2 extends ColorOption {
    public b_2(String title, int index) {
        this.mTitle = title;
        this.mIndex = index;
        this.mSource = "bundle";
    }
}
