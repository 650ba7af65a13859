package com.model.s.launcher;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the notifications cloned onto the home screen, in the order they came
 * (LauncherSecondaryHandler's message 3001 adds one, or removes the one at an index).
 */
public class NotificationCloneManager {
    private final List<Bitmap> mBitmaps = new ArrayList<>();

    public void addNotificationCloneBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            mBitmaps.add(bitmap);
        }
    }

    public void removeNotificationCloneBitmap(int index) {
        if (index >= 0 && index < mBitmaps.size()) {
            mBitmaps.remove(index);
        }
    }
}
