/*
 * Keeps the generated binding of a section-title row; its root becomes the row view that the
 * settings adapter sets the title on.
 */
package com.model.s.launcher.folder;

import com.model.s.launcher.databinding.FolderSuperConfigSectionTitleBinding;

/** A section title of the super-folder settings. */
public class SectionTitleHolder extends ConfigHolder {
    public final FolderSuperConfigSectionTitleBinding titleBinding;

    public SectionTitleHolder(FolderSuperConfigSectionTitleBinding titleBinding) {
        super(titleBinding.getRoot());
        this.titleBinding = titleBinding;
    }
}
