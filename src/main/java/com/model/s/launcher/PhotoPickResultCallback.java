/*
 * Receives the photos chosen in a picker started through the Activity Result API and hands a
 * non-empty list to the launcher's pending PhotoWidget.
 */
package com.model.s.launcher;

import androidx.activity.result.ActivityResultCallback;

import utils.CollectionUtils;
import app.widget2.PhotoWidget;

import java.util.Objects;

import java.util.List;

public final class PhotoPickResultCallback implements ActivityResultCallback {
    public final Launcher launcher;

    public PhotoPickResultCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onActivityResult(Object object) {
        List list = (List) object;
        Launcher activity = launcher;
        activity.getClass();
        // An empty result does nothing and leaves osPhotoWidget set. After saving, the field is
        // cleared so a later result cannot reach the same widget.
        if (CollectionUtils.isNotEmpty(list)) {
            Objects.toString(list);
            PhotoWidget photoWidget = activity.osPhotoWidget;
            if (photoWidget != null) {
                photoWidget.savePhotos(list);
                activity.osPhotoWidget = null;
            }
        }
    }
}
