package app.sidebar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The calendar card's day grid: one column per weekday (CalendarWidget gives 7); the card itself does not scroll it. */
public final class DateTapListener extends GridLayoutManager {
    public DateTapListener(Context context, int columns) {
        super(context, columns);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
