package appinfo;

/** An app of the search results' long-press menu: apps.AppInfo2 (package, launch intent, label, icon) under the name its users import. */
public class AppInfo2 extends apps.AppInfo2 {
    public AppInfo2() {
    }
}
