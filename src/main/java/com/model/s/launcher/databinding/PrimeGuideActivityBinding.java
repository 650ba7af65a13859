package com.model.s.launcher.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/prime_guide_activity: the intro page's web view and, over it, the prime offer. */
public abstract class PrimeGuideActivityBinding extends PlainBinding {
    public final PrimeGuideDialogLayoutBinding primeGuideContainer;
    public final WebView webview;

    protected PrimeGuideActivityBinding(DataBindingComponent bindingComponent, View root,
            PrimeGuideDialogLayoutBinding primeGuideContainer, WebView webview) {
        super(bindingComponent, root);
        this.primeGuideContainer = primeGuideContainer;
        this.webview = webview;
    }
}
