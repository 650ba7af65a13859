package com.model.s.launcher;

/**
 * Names of the one-time hints (clings) that the launcher shows over its screens. Each name is also
 * the key of the shared preference that DismissClingThread sets once the hint was dismissed, so a
 * hint shows only until then.
 */
public final class ClingManager {
    /** The hint on the folder preview background, shown once that setting was turned on. */
    public static final String CLING_FOLDER_PREVIEW_BACKGROUND = "cling_folder_preview_background.dismissed";
    /** The hint that a folder can be deleted, shown with the one above. */
    public static final String CLING_FOLDER_DELETE = "cling_folder_delete.dismissed";

    private ClingManager() {
    }
}
