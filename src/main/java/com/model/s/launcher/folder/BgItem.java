package com.model.s.launcher.folder;

/** A background that the super folder can take. */
public class BgItem extends CfgItem {
    public final SuperFolderBgItem superFolderBgItem;

    public BgItem(SuperFolderBgItem superFolderBgItem) {
        this.superFolderBgItem = superFolderBgItem;
    }
}
