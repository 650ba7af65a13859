package com.model.s.launcher.folder;

import com.model.s.launcher.databinding.FolderSuperConfigSectionSwipeActionBinding;

/** The choice of how the super folder opens: swipe up or click. */
public class SwipeActionHolder extends ConfigHolder {
    public final FolderSuperConfigSectionSwipeActionBinding bind;

    public SwipeActionHolder(FolderSuperConfigSectionSwipeActionBinding bind) {
        super(bind.getRoot());
        this.bind = bind;
    }
}
