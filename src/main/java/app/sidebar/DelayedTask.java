package app.sidebar;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The sidebar calendar's list of the day's events (CalendarWidget.events): one row each, title over
 * time, rowHeight high, as the widget measured it.
 */
public final class DelayedTask extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CalendarWidget owner;

    public DelayedTask(CalendarWidget owner) {
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        synchronized (owner.events) {
            return owner.events.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // two lines fit the row height that the widget gives (a quarter of 88% of the card)
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        row.addView(title);
        TextView time = new TextView(parent.getContext());
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        row.addView(time);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CalendarEvent event;
        synchronized (owner.events) {
            event = (CalendarEvent) owner.events.get(position);
        }
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(event.title);
        ((TextView) row.getChildAt(1)).setText(event.timeRange);
        if (owner.rowHeight > 0) {
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, owner.rowHeight));
        }
    }
}
