package com.model.s.launcher.folder;

/** A grid size that the super folder can take: its span and the picture that shows it. */
public class GridItem extends CfgItem {
    public int spanX;
    public int spanY;
    public int resourceId;
}
