package com.model.s.launcher.hideapps;

/**
 * One app in a saved app list (hidden apps, private folder apps). The lists are stored as a JSON
 * array of these objects (Gson field names), written by ABCChoseAppsActivity.
 */
public class App {
    private String title;
    private String packageName;
    private String className;

    public App() {
    }

    public App(String title, String packageName, String className) {
        this.title = title;
        this.packageName = packageName;
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    /** Whether the item (a shortcut, or an app of the drawer) starts this app's activity. */
    public boolean equal(com.model.s.launcher.ItemInfo info) {
        android.content.ComponentName cn = info.toComponentKey().componentName;
        return cn != null && cn.getPackageName().equals(getPackageName())
                && (getClassName() == null || getClassName().isEmpty() || cn.getClassName().equals(getClassName()));
    }
}
