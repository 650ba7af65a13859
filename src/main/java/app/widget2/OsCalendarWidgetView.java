/*
 * Builds a centred vertical column of three texts (weekday, day of the month, one entry from
 * items) and fills them through update. update runs once at the end of construction and again on
 * each attach to a window. Within this class only update reads items and index, so changing them
 * shows nothing until update is called again.
 */
package app.widget2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s.launcher.LauncherKKWidgetHostView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The calendar widget: today's weekday and day of the month, and under them the entry at index of
 * items (none while the list is empty).
 */
public class OsCalendarWidgetView extends LauncherKKWidgetHostView {
    public ArrayList<String> items = new ArrayList<>();
    public int index;
    public final TextView weekdayText;
    public final TextView dayText;
    public final TextView itemText;

    public OsCalendarWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        weekdayText = new TextView(context);
        dayText = new TextView(context);
        itemText = new TextView(context);
        column.addView(weekdayText);
        column.addView(dayText);
        column.addView(itemText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        update();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing on attach lets a view built on an earlier day show the current date.
        update();
    }

    /** Shows today's date and the current entry. */
    public void update() {
        Date now = new Date();
        weekdayText.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now));
        dayText.setText(new SimpleDateFormat("d", Locale.getDefault()).format(now));
        // A null or empty list, or an index out of range (for example index 3 with two items, or
        // any negative index), leaves the entry blank instead of throwing.
        itemText.setText(items != null && index >= 0 && index < items.size() ? items.get(index) : "");
    }
}
