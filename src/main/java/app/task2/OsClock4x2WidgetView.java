package app.task2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.model.s.launcher.LauncherKKWidgetHostView;

import app.delay.DispatchRunnable;
import app.ticker.DelayedUpdateTask;

import java.util.TimeZone;

/**
 * The 4x2 world clock widget: four dials, dark and light in turn, at fixed GMT offsets. clockTicker
 * turns every dial's hands once; ticker (DelayedUpdateTask kind 14) posts clockTicker on handler and
 * runs again a second later. Two seconds after the widget is attached, DispatchRunnable kind 2 starts
 * ticker when the widget's centre lies on screen.
 */
public class OsClock4x2WidgetView extends LauncherKKWidgetHostView {
    public static final String[] ZONES = {"GMT-7:00", "GMT+9:00", "GMT+10:00", "GMT+2:00"};

    public final int screenWidth;
    public final int screenHeight;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AnalogDial[] dials = new AnalogDial[ZONES.length];
    public final Runnable clockTicker;
    public final Runnable ticker;
    private final Runnable starter = new DispatchRunnable(this, 2);

    public OsClock4x2WidgetView(Context context) {
        super(context, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < dials.length; i++) {
            dials[i] = new AnalogDial(context, i % 2 == 0);
            row.addView(dials[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clockTicker = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < dials.length; i++) {
                    dials[i].show(TimeZone.getTimeZone(ZONES[i]));
                }
            }
        };
        ticker = new DelayedUpdateTask(this, 14);
        clockTicker.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(starter, 2000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(starter);
        removeCallbacks(ticker);
        handler.removeCallbacks(clockTicker);
        super.onDetachedFromWindow();
    }
}
