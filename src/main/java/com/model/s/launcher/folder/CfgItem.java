package com.model.s.launcher.folder;

/** A row of the super-folder settings list: its title and its view type (0 is a section title). */
public class CfgItem {
    public String title;
    public int type;
}
