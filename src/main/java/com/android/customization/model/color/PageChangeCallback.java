package com.android.customization.model.color;

/** Told the page that the colour-option pager now shows. */
public interface PageChangeCallback {
    void onPageChanged(int page);
}
