package collator;

/**
 * An app as the pickers and the icon-shape screen list it: model.AppInfo2 (label, title, icon,
 * component) with the picker's state (selected, pinned to the top of the sorted list) and the
 * icon re-drawn in the chosen shape.
 */
public class AppInfo2 extends model.AppInfo2 {
    public boolean pinned;
    public boolean selected;
    public android.graphics.Bitmap iconBitmap;

    public AppInfo2() {
    }
}
