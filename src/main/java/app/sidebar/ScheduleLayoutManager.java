package app.sidebar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The calendar card's list of today's events, one row under the other inside the card, which does not scroll. */
public final class ScheduleLayoutManager extends LinearLayoutManager {
    public final View widget;

    public ScheduleLayoutManager(View widget, Context context) {
        super(context, VERTICAL, false);
        this.widget = widget;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
