package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.model.s.launcher.LauncherKKWidgetHostView;

/** A widget that opens an activity when tapped: launchIntent, or nothing while it is null. */
public class LaunchIntentView extends LauncherKKWidgetHostView {
    public Intent launchIntent;

    public LaunchIntentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
