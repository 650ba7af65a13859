package app.quickswitch;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import com.model.s.switchwidget.SwitchViewImageView;

/**
 * A quick-settings switch (airplane mode, Bluetooth, brightness, mobile data, ...) shown as an
 * icon: bind shows its state on the icon and starts following changes, unbind stops that, and a
 * tap on the attached icon toggles it. host is the activity that shows it, label its name.
 */
public abstract class QuickSwitchBase {
    public final Activity host;
    public CharSequence label;
    public int currentState;
    public boolean bound;

    public QuickSwitchBase(Activity host) {
        this.host = host;
    }

    public abstract String getKey();

    public abstract void bind(ImageView view);

    public abstract void unbind();

    public abstract void toggle();

    /** Binds this switch to the icon and makes a tap on it toggle the switch. */
    public void attachView(SwitchViewImageView view) {
        bind(view);
        bound = true;
        view.setOnClickListener(v -> toggle());
    }

    /** True when the app may write system settings (always below Android M). */
    public boolean canWriteSettings() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(host);
    }

    /** The bound icon goes away (its widget is removed): the switch stops following changes. */
    public void release() {
        unbind();
        bound = false;
    }
}
