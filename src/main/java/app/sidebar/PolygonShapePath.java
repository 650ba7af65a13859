package app.sidebar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One day cell of the sidebar calendar's month grid (CalendarDayAdapter): its text. */
public final class PolygonShapePath extends RecyclerView.ViewHolder {
    public TextView dayText;

    public PolygonShapePath(View itemView) {
        super(itemView);
    }
}
