package storage;

import android.content.Context;

import app.widget2.ErrorLogger;

import java.util.ArrayList;

/** The photos that the user picked for the photo live wallpaper. */
public final class ImageStore {
    private ImageStore() {
    }

    /** The absolute paths of the stored photos, in name order; empty when none is stored. */
    public static ArrayList<String> listImagePaths(Context context) {
        return ErrorLogger.getSavedImages(context);
    }
}
