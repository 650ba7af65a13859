/*
 * Keeps the generated binding of the tab row, so the adapter can reach the grid-size tabs when
 * binding it.
 */
package com.model.s.launcher.folder;

import com.model.s.launcher.databinding.FolderSuperConfigTabLayoutBinding;

/** The tabs of the grid sizes. */
public class TabLayoutHolder extends ConfigHolder {
    public final FolderSuperConfigTabLayoutBinding tabBinding;

    public TabLayoutHolder(FolderSuperConfigTabLayoutBinding tabBinding) {
        super(tabBinding.getRoot());
        this.tabBinding = tabBinding;
    }
}
