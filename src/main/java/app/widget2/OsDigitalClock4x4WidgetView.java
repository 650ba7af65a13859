/*
 * Builds a centred column of two TextClocks and makes the whole widget tappable. The first
 * TextClock keeps its default time format, and the second shows the weekday, the month name and a
 * two-digit day. The clock intent is looked up once in the constructor and kept in launchIntent.
 * Taps are handed to a ClickDispatcher made with this view and kind 28.
 */
package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextClock;

import com.model.s.launcher.LauncherKKWidgetHostView;

import app.dispatch.ClickDispatcher;
import app.task2.AnalogDial;

/**
 * The large digital clock widget: the time and date, kept current by TextClock; a tap opens the
 * clock app (launchIntent; ClickDispatcher kind 28).
 */
public class OsDigitalClock4x4WidgetView extends LauncherKKWidgetHostView {
    public final Intent launchIntent;
    public final TextClock timeText;
    public final TextClock dateText;

    public OsDigitalClock4x4WidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        launchIntent = AnalogDial.findClockIntent(context);
        android.widget.LinearLayout column = new android.widget.LinearLayout(context);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        column.setGravity(android.view.Gravity.CENTER);
        timeText = new TextClock(context);
        dateText = new TextClock(context);
        // Both formats get the same pattern, so the date line reads the same whether the device
        // uses 12- or 24-hour time.
        dateText.setFormat12Hour("EEEE, MMMM dd");
        dateText.setFormat24Hour("EEEE, MMMM dd");
        column.addView(timeText);
        column.addView(dateText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new ClickDispatcher(this, 28));
    }
}
