package com.android.customization.model.color;

/** A preset colour choice: one of the fixed options that ship with the picker. */
public class c0_2 extends ColorOption {
    public c0_2(String title, int index) {
        this.mTitle = title;
        this.mIndex = index;
        this.mSource = "preset";
    }
}
