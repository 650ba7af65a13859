package com.model.s.launcher;

import android.view.ViewGroup;

/** Takes the Launcher's overlay view off the page that holds it (Hotseat$3 mode 4). */
final class Launcher$3 {
    final Launcher this$0;
    final ViewGroup val$layoutParent;

    Launcher$3(Launcher launcher, ViewGroup layoutParent) {
        this$0 = launcher;
        val$layoutParent = layoutParent;
    }
}
