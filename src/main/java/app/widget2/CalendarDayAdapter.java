/*
 * Binds the days list of a CalendarEvent host into RecyclerView cells, one cell per entry. The
 * host also supplies the cell size, the selected day and the click listener that every cell
 * shares. Positions are read as rows of seven: columns 0 and 6 get the plain typeface and the rest
 * get bold. The entry equal to the selected day is drawn white on a selector background.
 */
package app.widget2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.PathUtils;
import com.model.s10.launcher.R;

import java.util.ArrayList;

public final class CalendarDayAdapter extends RecyclerView.Adapter {
   public final CalendarEvent host;

   public CalendarDayAdapter(CalendarEvent calendarEvent) {
      this.host = calendarEvent;
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final int getItemCount() {
      return this.host.days.size();
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      CalendarGridAdapter calendarGridAdapter = (CalendarGridAdapter) viewHolder;
      TextView textView = calendarGridAdapter.dayText;
      ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
      CalendarEvent calendarEvent = this.host;
      int cellWidth = calendarEvent.cellWidth;
      int cellHeight = calendarEvent.cellHeight;
      // Keeps the text box square and centred: a 60x40 cell gets 10 px margins on each side and a
      // 40 px width. A cell no wider than it is tall leaves the margins as they are.
      if (cellWidth > cellHeight) {
         int margin = (cellWidth - cellHeight) / 2;
         marginLayoutParams.rightMargin = margin;
         marginLayoutParams.leftMargin = margin;
      }
      marginLayoutParams.width = Math.min(cellHeight, cellWidth);
      marginLayoutParams.height = calendarEvent.cellHeight;
      calendarGridAdapter.itemView.setOnClickListener(calendarEvent);
      textView.setLayoutParams(marginLayoutParams);
      ArrayList days = calendarEvent.days;
      textView.setText("" + ((Object) days.get(i)));
      int column = i % 7;
      if (column == 0 || column == 6) {
         textView.setTypeface(Typeface.DEFAULT);
      } else {
         textView.setTypeface(Typeface.DEFAULT_BOLD);
      }
      // selectedDay is joined into a string and compared with the entry. The cast means every
      // entry in days must be a CharSequence, or binding throws ClassCastException.
      if (TextUtils.equals(PathUtils.join(new StringBuilder(), "", calendarEvent.selectedDay), (CharSequence) days.get(i))) {
         textView.setTextColor(Color.WHITE);
         textView.setBackgroundDrawable(calendarEvent.getResources().getDrawable(R.drawable.os_calendar_day_selector));
      } else {
         // Both branches set the background and the colour, so a recycled holder never keeps the
         // selected look from an earlier position.
         textView.setBackgroundDrawable(null);
         textView.setTextColor(Color.BLACK);
      }
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View itemView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.widget_ios_calendar_day_item, viewGroup, false);
      CalendarGridAdapter calendarGridAdapter = new CalendarGridAdapter(itemView);
      // The inflated root is itself the TextView, so the holder's item view and its text are the
      // same object.
      calendarGridAdapter.dayText = (TextView) itemView;
      return calendarGridAdapter;
   }
}
