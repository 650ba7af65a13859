package app.sidebar;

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
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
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
