package com.model.s.launcher.folder;

import com.model.s.launcher.databinding.FolderSuperConfigSectionGridBinding;

/** A grid-size option of the super folder (4x1, 4x2). */
public class GridHolder extends ConfigHolder {
    public final FolderSuperConfigSectionGridBinding gridBind;

    public GridHolder(FolderSuperConfigSectionGridBinding gridBind) {
        super(gridBind.getRoot());
        this.gridBind = gridBind;
    }
}
