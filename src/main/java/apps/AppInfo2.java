package apps;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An app as a pickable entry: label, icon and the intent that starts it. Two entries are equal
 * when their intents name the same component.
 */
public class AppInfo2 {
    public CharSequence label;
    public Drawable icon;
    public Drawable iconDrawable;
    public String packageName;
    public UserHandle user;
    public Intent intent;
    public ComponentName componentName;

    public AppInfo2() {
    }

    public AppInfo2(CharSequence label, Bitmap icon, String packageName, UserHandle user, Intent intent,
                    ComponentName componentName) {
        this.label = label;
        this.icon = icon == null ? null : new BitmapDrawable(icon);
        this.packageName = packageName;
        this.user = user;
        this.intent = intent;
        this.componentName = componentName;
    }

    public ComponentName getComponent() {
        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent();
        }
        return componentName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo2)) {
            return false;
        }
        ComponentName mine = getComponent();
        ComponentName other = ((AppInfo2) o).getComponent();
        return mine != null && mine.equals(other);
    }

    @Override
    public int hashCode() {
        ComponentName component = getComponent();
        return component == null ? 0 : component.hashCode();
    }

    @Override
    public String toString() {
        return "AppInfo2{" + label + ", " + getComponent() + "}";
    }

    /** The icon to draw: the app's own (adaptive) drawable where one was kept, else the listed icon. */
    public Drawable getDrawable() {
        return iconDrawable != null ? iconDrawable : icon;
    }

    /** The listed icon as a bitmap (the icon studio's preview shows it), or null when it has none. */
    public Bitmap getBitmap() {
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
    }
}
