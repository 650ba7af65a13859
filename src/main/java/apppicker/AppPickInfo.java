package apppicker;

/** An app offered in the app picker: its package, its shown name and its icon. */
public class AppPickInfo {
    public String packageName;
    public String appName;
    public android.graphics.drawable.Drawable icon;

    public AppPickInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
