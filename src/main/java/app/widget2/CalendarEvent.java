package app.widget2;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The month grid of the calendar widget: days holds one entry per cell, seven to a row, blanks
 * ("") before the first of the month and then the day numbers as text; selectedDay is today.
 * Each cell is cellWidth by cellHeight, the view's size split into 7 columns and the rows needed.
 * A tap on a day opens the calendar app at that day.
 */
public class CalendarEvent extends FrameLayout implements View.OnClickListener {
    public final ArrayList<String> days = new ArrayList<>();
    public int selectedDay;
    public int cellWidth;
    public int cellHeight;
    public final RecyclerView grid;
    private final Calendar month = Calendar.getInstance();

    public CalendarEvent(Context context) {
        this(context, null);
    }

    public CalendarEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 7));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fillDays();
    }

    /** Lays out the current month. */
    public void fillDays() {
        days.clear();
        month.setTimeInMillis(System.currentTimeMillis());
        selectedDay = month.get(Calendar.DAY_OF_MONTH);
        month.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            days.add("");
        }
        int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            days.add(String.valueOf(day));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int rows = (days.size() + 6) / 7;
        cellWidth = w / 7;
        cellHeight = rows > 0 ? h / rows : h;
    }

    @Override
    public void onClick(View v) {
        if (!(v instanceof TextView)) {
            return;
        }
        String text = ((TextView) v).getText().toString();
        if (text.isEmpty()) {
            return;
        }
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        Uri.Builder uri = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(uri, day.getTimeInMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No calendar app: the tap does nothing.
        }
    }
}
