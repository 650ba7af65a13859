package app.info;

/** An app among the search panel's results: apps.AppInfo2 (package, launch intent, label, icon) under the name its users import. */
public class AppInfo2 extends apps.AppInfo2 {
    public AppInfo2() {
    }
}
