/*
 * Forwards a click on a folder icon to FolderExpandLayout.onFolderIconClicked, passing the layout
 * and icon captured at construction, so the listener keeps no state of its own.
 */
package com.model.s.launcher;

import android.view.View;

public final class FolderExpandClickListener implements View.OnClickListener {
    public final FolderExpandLayout expandLayout;
    public final FolderIcon folderIcon;

    public FolderExpandClickListener(FolderExpandLayout expandLayout, FolderIcon folderIcon) {
        this.expandLayout = expandLayout;
        this.folderIcon = folderIcon;
    }

    @Override
    public final void onClick(View view) {
        FolderExpandLayout.onFolderIconClicked(expandLayout, folderIcon);
    }
}
