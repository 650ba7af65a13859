package apppicker;

/** An app offered in the app picker: its package and its shown name. */
public class AppPickInfo {
    public String packageName;
    public String appName;

    public AppPickInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
