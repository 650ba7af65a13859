/*
 * Posts a kind 0 TaskRunnable to the panel's scroll view for each WallpaperSection it receives, so
 * each section's view is built and added on a later pass of the UI message queue rather than
 * inside the caller's loop. Posts run in the order they are made, so sections are added in the
 * order they were consumed.
 */
package app.launcher.ui;

import android.view.View;
import android.view.ViewGroup;


import java.util.function.Consumer;

import wallpaper.picker.WallpaperSection;

public final class WallpaperLoadConsumer implements Consumer {
    public final ActionPanel panel;
    public final View revealView;
    public final View rootView;
    public final ViewGroup container;

    public WallpaperLoadConsumer(ActionPanel actionPanel, View view, View view2, ViewGroup viewGroup) {
        this.panel = actionPanel;
        this.revealView = view;
        this.rootView = view2;
        this.container = viewGroup;
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return java.util.function.Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ActionPanel actionPanel = this.panel;
        actionPanel.scrollView.post(new TaskRunnable(actionPanel, this.revealView, (WallpaperSection) obj, this.rootView, this.container));
    }
}
