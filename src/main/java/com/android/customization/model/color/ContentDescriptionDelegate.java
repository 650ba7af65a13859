package com.android.customization.model.color;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Gives a view of the colour pages a fixed class name for accessibility services. */
public final class ContentDescriptionDelegate extends View.AccessibilityDelegate {
    public final String className;

    public ContentDescriptionDelegate(String className) {
        this.className = className;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(className);
    }
}
