package app.widget2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One day cell of the month grid (CalendarDayAdapter): its text. */
public final class CalendarGridAdapter extends RecyclerView.ViewHolder {
    public TextView dayText;

    public CalendarGridAdapter(View itemView) {
        super(itemView);
    }
}
