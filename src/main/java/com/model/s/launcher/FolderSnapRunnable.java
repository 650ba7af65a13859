/*
 * Snaps a folder in two steps, mirroring the placement runnable. The workspace-first constructor
 * gives mode 0, which scrolls to the folder's screenId and passes snapToScreenId a
 * cellLayout-first copy of itself. The cellLayout-first constructor gives mode 1, which calls
 * FolderIcon.snapFolder directly. Parameter order is the only thing that selects between the two
 * constructors.
 */
package com.model.s.launcher;

public final class FolderSnapRunnable implements Runnable {
    public final int mode;
    public final FolderIcon folderIcon;
    public final CellLayout cellLayout;
    public final Workspace workspace;
    public final FolderInfo folderInfo;
    public final int[] cellPos;

    /**
     * Mode 1 constructor: because cellLayout precedes workspace, run() skips the scroll and snaps
     * immediately.
     */
    public FolderSnapRunnable(FolderIcon folderIcon, CellLayout cellLayout, Workspace workspace, FolderInfo folderInfo, int[] cellPos) {
        mode = 1;
        this.folderIcon = folderIcon;
        this.cellLayout = cellLayout;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        this.cellPos = cellPos;
    }

    public FolderSnapRunnable(FolderIcon folderIcon, Workspace workspace, FolderInfo folderInfo, CellLayout cellLayout, int[] cellPos) {
        mode = 0;
        this.folderIcon = folderIcon;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        this.cellLayout = cellLayout;
        this.cellPos = cellPos;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Snap to the folder's screen first, then run the second step
                this.workspace.snapToScreenId(this.folderInfo.screenId, new FolderSnapRunnable(folderIcon, this.cellLayout, this.workspace, this.folderInfo, this.cellPos));
                return;
            }
            default: {
                FolderIcon.snapFolder(this.folderIcon, this.cellLayout, this.workspace, this.folderInfo, this.cellPos);
                break;
            }
        }
    }
}
