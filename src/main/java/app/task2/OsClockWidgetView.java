package app.task2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.model.s.launcher.LauncherKKWidgetHostView;

/**
 * The one-dial analog clock widget. updateTask turns the hands to the time now; it is posted while
 * the widget's centre lies on screen.
 */
public class OsClockWidgetView extends LauncherKKWidgetHostView {
    public final int screenWidth;
    public final int screenHeight;
    public final AnalogDial dial;
    public final View hourHand;
    public final View minuteHand;
    public final View secondHand;
    public final Runnable updateTask;

    public OsClockWidgetView(Context context) {
        super(context, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        dial = new AnalogDial(context, true);
        addView(dial, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hourHand = dial.hourHand;
        minuteHand = dial.minuteHand;
        secondHand = dial.secondHand;
        updateTask = new Runnable() {
            @Override
            public void run() {
                dial.show(null);
            }
        };
        dial.show(null);
    }
}
