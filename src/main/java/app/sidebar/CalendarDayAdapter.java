/*
 * Binds the calendar's day grid from the owner CalendarWidget's dayCells list, with one TextView
 * cell per string. onCreateViewHolder inflates the day layout and keeps its root as the cell text.
 * onBindViewHolder reads cellWidth, cellHeight, dayOfMonth and selectedDay from the owner on each
 * bind, so a change to those fields shows only after the cells are bound again.
 */
package app.sidebar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.iconmask.ActionClickListener;

import com.model.s10.launcher.R;

public final class CalendarDayAdapter extends RecyclerView.Adapter {
    public final CalendarWidget owner;


    public CalendarDayAdapter(CalendarWidget widget) {
        this.owner = widget;
    }

    @Override
    public final int getItemCount() {
        return owner.dayCells.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(owner.getContext()).inflate(R.layout.widget_ios_calendar_day_item, parent, false);
        PolygonShapePath holder = new PolygonShapePath(item);
        // The layout's root view must itself be a TextView, or this cast throws.
        holder.dayText = (TextView) item;
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PolygonShapePath h = (PolygonShapePath) holder;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) h.dayText.getLayoutParams();
        String item = (String) owner.dayCells.get(h.getAbsoluteAdapterPosition());
        // The click listener carries this cell's day string taken from dayCells.
        h.itemView.setOnClickListener(new ActionClickListener(4, this, item));

        // Each cell is a square of the smaller dimension. For example, with cellWidth 40 and
        // cellHeight 50 the cell is 40 by 40, with top and bottom margins of 5 that fill the
        // 50-pixel row.
        float cellSize = Math.min(owner.cellWidth, owner.cellHeight);
        layoutParams.height = (int) cellSize;
        layoutParams.width = (int) cellSize;
        if (owner.cellWidth < owner.cellHeight) {
            float margin = (owner.cellHeight - owner.cellWidth) / 2.0f;
            layoutParams.topMargin = (int) margin;
            layoutParams.bottomMargin = (int) margin;
        }
        h.dayText.setLayoutParams(layoutParams);
        h.dayText.setText(owner.dayCells.get(position) + "");
        // First and last column of the week use the regular font
        int remainder = position % 7;
        if (remainder != 0 && remainder != 6) {
            h.dayText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            h.dayText.setTypeface(Typeface.DEFAULT);
        }
        // Days are compared as strings. The current day wins over the selected day and gets white
        // text on the selector background.
        if (TextUtils.equals(owner.dayOfMonth + "", (CharSequence) owner.dayCells.get(position))) {
            h.dayText.setTextColor(Color.WHITE);
            h.dayText.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.os_calendar_day_selector));
        } else {
            // Clearing the background stops a recycled cell from keeping an earlier highlight.
            h.dayText.setBackgroundDrawable(null);
            if (TextUtils.equals(owner.selectedDay + "", (CharSequence) owner.dayCells.get(position))) {
                h.dayText.setTextColor(-56798);
            } else {
                h.dayText.setTextColor(Color.BLACK);
            }
        }
    }
}
