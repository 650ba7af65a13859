package app.task2;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.model.s.launcher.LauncherKKWidgetHostView;

import java.util.TimeZone;

/**
 * The 4x4 world clock widget: four dials in two rows at fixed GMT offsets (those of the 4x2 one).
 * updateTask turns the hands once, posted while the widget's centre lies on screen; a tap opens the
 * clock app (clickIntent, null when there is none).
 */
public class OsClock4x4WidgetView extends LauncherKKWidgetHostView {
    public final int screenWidth;
    public final int screenHeight;
    public final Intent clickIntent;
    public final AnalogDial[] dials = new AnalogDial[OsClock4x2WidgetView.ZONES.length];
    public final Runnable updateTask;

    public OsClock4x4WidgetView(Context context) {
        super(context, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        clickIntent = AnalogDial.findClockIntent(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < 2; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < 2; c++) {
                int i = r * 2 + c;
                dials[i] = new AnalogDial(context, i % 2 == 0);
                row.addView(dials[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateTask = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < dials.length; i++) {
                    dials[i].show(TimeZone.getTimeZone(OsClock4x2WidgetView.ZONES[i]));
                }
            }
        };
        updateTask.run();
    }
}
