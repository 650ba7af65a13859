package com.model.s.launcher.folder;

/** The row that chooses how the super folder opens (swipe or click). */
public class SectionItem extends CfgItem {
}
