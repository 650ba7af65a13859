/*
 * Launcher host view subclass adding nothing beyond a constructor that passes both arguments to
 * its parent.
 */
package app.widget2;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s.launcher.LauncherKKWidgetHostView;

public final class WidgetHostView extends LauncherKKWidgetHostView {
    public WidgetHostView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
