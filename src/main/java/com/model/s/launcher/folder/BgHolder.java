/*
 * Keeps the generated binding of a background row, so the settings adapter reaches that row's
 * views directly when binding it.
 */
package com.model.s.launcher.folder;

import com.model.s.launcher.databinding.FolderSuperConfigSectionBackgroundBinding;

/** A background option of the super folder. */
public class BgHolder extends ConfigHolder {
    public final FolderSuperConfigSectionBackgroundBinding bgBind;

    public BgHolder(FolderSuperConfigSectionBackgroundBinding bgBind) {
        super(bgBind.getRoot());
        this.bgBind = bgBind;
    }
}
