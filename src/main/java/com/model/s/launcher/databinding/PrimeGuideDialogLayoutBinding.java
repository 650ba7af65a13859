package com.model.s.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Binding of layout/prime_guide_dialog_layout, the prime offer: the buy button, the reward-video
 * button, the mark shown once the day's videos are watched, and the watched-videos count.
 */
public abstract class PrimeGuideDialogLayoutBinding extends PlainBinding {
    public final View getVip;
    public final View watchButton;
    public final View watchButtonGot;
    public final TextView watchVideoCount;

    protected PrimeGuideDialogLayoutBinding(DataBindingComponent bindingComponent, View root,
            View getVip, View watchButton, View watchButtonGot, TextView watchVideoCount) {
        super(bindingComponent, root);
        this.getVip = getVip;
        this.watchButton = watchButton;
        this.watchButtonGot = watchButtonGot;
        this.watchVideoCount = watchVideoCount;
    }
}
