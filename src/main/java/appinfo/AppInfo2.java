package appinfo;

/** An app of the search results' long-press menu: the search panel's app (app.info.AppInfo2, an apps.AppInfo2) under the name its users import. */
public class AppInfo2 extends app.info.AppInfo2 {
    public AppInfo2() {
    }
}
