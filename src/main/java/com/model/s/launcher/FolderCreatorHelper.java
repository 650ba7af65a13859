package com.model.s.launcher;

import android.widget.Toast;

import com.model.s10.launcher.R;

/**
 * Edit mode's create-folder action (ActionClickListener kind 1): a new folder goes to the first
 * free cell of a page, and the app picker opens to fill it.
 */
public class FolderCreatorHelper {
    private final Launcher launcher;

    public FolderCreatorHelper(Launcher launcher) {
        this.launcher = launcher;
    }

    /** The page with this index, or the current page for -1. */
    private CellLayout page(int screen) {
        Workspace workspace = launcher.mWorkspace;
        return screen < 0 ? workspace.getCurrentCellLayout() : (CellLayout) workspace.getChildAt(screen);
    }

    /** Whether the page (the current one for -1) has a free cell for a folder; says so when not and toast. */
    public boolean isEnableCreateFolder(int screen, boolean toast) {
        CellLayout page = page(screen);
        boolean free = page != null && page.findCellForSpan(1, 1, new int[2]);
        if (!free && toast) {
            Toast.makeText(launcher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
        }
        return free;
    }

    /** Makes the folder in the current page's first free cell and opens the app picker for it. */
    public FolderIcon createFolder() {
        CellLayout page = page(-1);
        int[] cell = new int[2];
        if (page == null || !page.findCellForSpan(1, 1, cell)) {
            return null;
        }
        FolderIcon icon = launcher.addFolder(page, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                launcher.mWorkspace.getIdForScreen(page), cell[0], cell[1]);
        launcher.requestAddAppsToFolder(icon.mInfo);
        return icon;
    }
}
