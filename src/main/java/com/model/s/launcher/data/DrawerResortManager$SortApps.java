package com.model.s.launcher.data;

/** An app's place in the drawer's own order (sort mode 3): its component and its position. */
public class DrawerResortManager$SortApps {
    public final String componentName;
    public int position;

    public DrawerResortManager$SortApps(String componentName, int position) {
        this.componentName = componentName;
        this.position = position;
    }
}
