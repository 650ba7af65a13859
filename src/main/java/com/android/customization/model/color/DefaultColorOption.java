package com.android.customization.model.color;

/** The choice that applies no colour overlay: the system's own colours. */
public class DefaultColorOption extends ColorOption {
    public DefaultColorOption(String title) {
        this.mTitle = title;
        this.mIsDefault = true;
        this.mSource = "default";
    }
}
