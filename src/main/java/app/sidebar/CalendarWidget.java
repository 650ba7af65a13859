/*
 * Shows a month grid of day numbers beside a short list of calendar events. Each time the widget
 * becomes visible, onWindowVisibilityChanged rebuilds dayCells and calls updateData, which passes
 * a timestamp for today to refreshEvents. refreshEvents shows the permission prompt when calendar
 * access is missing, and otherwise posts its work through IconHelper.postRunnable. loadEvents
 * queries the calendar provider for a one-day window, expands recurring rules, sorts the rows,
 * swaps them into events under that list's lock and then posts a UI task. onMeasure derives cell
 * and row sizes from the measured space and notifies the two adapters only when those sizes
 * change.
 */
package app.sidebar;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.qz;
import com.model.s.launcher.Launcher;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.util.UIUtil;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.OSWidgetContainer;
import com.model.s10.launcher.R;

import ads.parsing.BindingErrorMessages;
import androidx.constraintlayout.core.utils.a_2;
import androidx.window.area.b_2;
import app.dispatch.CallbackDispatcher;
import app.ralrorel.IconHelper;
import app.iconpack.CalendarProvider;
import app.permission.FontUtil;
import app.time.TimeValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.recurrence.InvalidRecurrenceException;
import app.recurrence.RecurrenceIterator;
import app.recurrence.RecurrenceParser;

public final class CalendarWidget extends OSBasicWidget implements View.OnClickListener {
   /**
    * Natural height of the inflated layout, measured once in init. onMeasure forces the widget to
    * exactly this height before it adds any extra rows.
    */
   public int contentHeight;
   public View calendarParent;
   public TextView weekLabel;
   public TextView dayLabel;
   public TextView permissionView;
   public RecyclerView dayGridView;
   public RecyclerView scheduleView;
   public CalendarDayAdapter dayAdapter;
   public Typeface typeface;
   /**
    * dayOfMonth and selectedDay are both set to today's date whenever the widget becomes visible.
    */
   public int dayOfMonth = 0;
   public int selectedDay = 0;
   /**
    * Seven weekday headers followed by blank and day-number strings. onMeasure reads its size to
    * choose six or seven rows.
    */
   public final ArrayList dayCells = new ArrayList();
   /**
    * Replaced as a whole by loadEvents inside synchronized(events). Any other code that reads it
    * should take the same lock.
    */
   public final ArrayList events = new ArrayList();
   /**
    * Adapter of scheduleView. onMeasure notifies it only when rowHeight changes.
    */
   public DelayedTask scheduleAdapter;
   /**
    * cellWidth, cellHeight and rowHeight are pixel sizes computed in onMeasure. They are kept
    * between passes so that a change can be detected.
    */
   public int cellWidth = 0;
   public int cellHeight = 0;
   public int rowHeight = 0;

   public CalendarWidget(Context context) {
      super(context, null);
   }

   /**
    * Builds a BaseFragment with argument 1 for this widget and runs it on the launcher's UI
    * thread.
    */
   public static void postUiTask(CalendarWidget calendarWidget) {
      BaseFragment baseFragment = new BaseFragment(calendarWidget, 1);
      calendarWidget.mLauncher.runOnUiThread(baseFragment);
   }

   /**
    * Collects events for the day that starts at windowStart from the standard events URI and, on
    * some devices, from a second provider. Any exception is swallowed, which leaves events
    * unchanged and posts no UI task.
    */
   public static void loadEvents(CalendarWidget calendarWidget, long windowStart) {
      try {
         ArrayList arrayList = new ArrayList();
         // The window runs from windowStart to exactly one day later (86,400,000 ms = 24 × 3600 ×
         // 1000). The first argument "0" is what rrule is compared against.
         String[] selectionArgs = new String[]{"0", "" + windowStart, "" + (86400000 + windowStart)};
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(new Date());
         calendar.set(Calendar.HOUR_OF_DAY, 8);
         calendar.set(Calendar.MINUTE, 0);
         calendar.set(Calendar.SECOND, 0);
         calendar.set(Calendar.MILLISECOND, 0);
         // The order of these columns fixes the cursor indexes 0 to 5 read below, so the list and
         // the getString/getLong calls must change together.
         String[] projection = new String[]{"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};
         Cursor query;
         Cursor query2;
         // On Android R and later the selection, its arguments and the sort order go through a
         // query Bundle. Older releases use the classic query call with the same selection,
         // arguments and title sort.
         if (Utilities.ATLEAST_R) {
            ContentResolver contentResolver = calendarWidget.getContext().getContentResolver();
            Bundle bundle = new Bundle();
            // Under SQL null rules a null rrule fails the first test. A one-off event therefore
            // matches only when it lies wholly inside the window, while any row with a non-null
            // rrule other than "0" matches and is filtered by the recurrence code below.
            bundle.putString("android:query-arg-sql-selection", "rrule != ? or (dtstart >= ? and dtend <= ? )");
            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
            bundle.putString("android:query-arg-sql-sort-order", "title");
            query = CalendarProvider.query(contentResolver, CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection, bundle);
            // realme devices keep their events in the ColorOS calendar provider as well
            if ("realme".equalsIgnoreCase(Build.BRAND)) {
               query2 = CalendarProvider.query(contentResolver, Uri.parse("content://com.coloros.calendar/events").buildUpon().build(), projection, bundle);
            } else {
               query2 = null;
            }
         } else {
            query = calendarWidget.getContext().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, "title");
            query2 = null;
         }
         // A null cursor skips this provider entirely, and the second cursor is still processed.
         if (query != null) {
            // HH:mm in an English locale gives 24-hour labels such as "09:00 - 10:30", whatever
            // the device locale.
            DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
            while (query.moveToNext()) {
               String title = query.getString(0);
               String color = query.getString(1);
               long start = query.getLong(2);
               long end = query.getLong(3);
               String rrule = query.getString(4);
               String duration = query.getString(5);
               simpleDateFormat2.format(new Date(start));
               // Rows with an empty title are dropped and do not count toward the limit of five.
               if (!TextUtils.isEmpty(title)) {
                  String timeRange = null;
                  if (TextUtils.isEmpty(rrule)) {
                     // A single event gets a time range only when it starts after windowStart, has
                     // nonzero length and is not exactly 24 hours long. Otherwise timeRange stays
                     // null and the event shows without times.
                     if (start > windowStart && start != end && end - start != 86400000) {
                        timeRange = simpleDateFormat.format(new Date(start)) + " - " + simpleDateFormat.format(new Date(end));
                     }
                  } else {
                     try {
                        // The iterator starts at the series start and is moved forward to
                        // windowStart, so nextOccurrence yields the first occurrence at or after
                        // the window.
                        RecurrenceIterator it = new RecurrenceParser(rrule).iterate(new TimeValue(start));
                        it.advanceTo(windowStart);
                        // Long.MIN_VALUE in nextTime means the rule has no occurrence at or after
                        // windowStart, so the row is skipped.
                        boolean hasOccurrence = it.nextTime != Long.MIN_VALUE;
                        if (!hasOccurrence) {
                           continue;
                        }
                        long millis = it.nextOccurrence().toMillis();
                        start = millis;
                        Date date = new Date(windowStart);
                        date.setHours(0);
                        // The upper bound is one day after windowStart with the hour zeroed.
                        // Minutes and seconds stay as they are in windowStart.
                        long time = date.getTime() + 86400000;
                        // Only an occurrence inside [windowStart, time] is listed. Earlier or later
                        // ones drop the whole row.
                        if (millis < windowStart || millis > time) {
                           continue;
                        }
                        if (!TextUtils.isEmpty(duration)) {
                           // DURATION is in seconds, so it is scaled to milliseconds before adding.
                           // With no duration, timeRange stays null and no time range is shown.
                           long endTime = parseDurationSeconds(duration) * 1000L + millis;
                           // Example: for an occurrence at 09:00 with duration "PT1H30M",
                           // parseDurationSeconds returns 5400, giving 5,400,000 ms and the label
                           // "09:00 - 10:30".
                           timeRange = simpleDateFormat.format(new Date(millis)) + " - " + simpleDateFormat.format(new Date(endTime));
                        }
                     } catch (InvalidRecurrenceException ex) {
                        continue;
                     }
                  }
                  // For a recurring event, start now holds today's occurrence rather than the
                  // series start, so sorting uses the occurrence time.
                  arrayList.add(new CalendarEvent(title, timeRange, color, start));
                  // The limit is checked against the combined list and only after an add, so the
                  // loop stops reading this cursor once five rows are held.
                  if (arrayList.size() >= 5) {
                     break;
                  }
               }
            }
            // The cursor is closed only when the loop ends normally. An exception jumps to the
            // outer catch.
            query.close();
         }
         // Repeats the first cursor's filters, time ranges and cap for the second provider.
         if (query2 != null) {
            DateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
            while (query2.moveToNext()) {
               String title = query2.getString(0);
               String color = query2.getString(1);
               long start = query2.getLong(2);
               long end = query2.getLong(3);
               String rrule = query2.getString(4);
               String duration = query2.getString(5);
               simpleDateFormat4.format(new Date(start));
               if (!TextUtils.isEmpty(title)) {
                  String timeRange = null;
                  if (TextUtils.isEmpty(rrule)) {
                     if (start > windowStart && start != end && end - start != 86400000) {
                        timeRange = simpleDateFormat3.format(new Date(start)) + " - " + simpleDateFormat3.format(new Date(end));
                     }
                  } else {
                     try {
                        RecurrenceIterator it2 = new RecurrenceParser(rrule).iterate(new TimeValue(start));
                        it2.advanceTo(windowStart);
                        boolean hasOccurrence = it2.nextTime != Long.MIN_VALUE;
                        if (!hasOccurrence) {
                           continue;
                        }
                        long millis2 = it2.nextOccurrence().toMillis();
                        start = millis2;
                        Date date2 = new Date(windowStart);
                        date2.setHours(0);
                        long time2 = date2.getTime() + 86400000;
                        if (millis2 < windowStart || millis2 > time2) {
                           continue;
                        }
                        if (!TextUtils.isEmpty(duration)) {
                           long endTime2 = parseDurationSeconds(duration) * 1000L + millis2;
                           timeRange = simpleDateFormat3.format(new Date(millis2)) + " - " + simpleDateFormat3.format(new Date(endTime2));
                        }
                     } catch (InvalidRecurrenceException ex) {
                        continue;
                     }
                  }
                  arrayList.add(new CalendarEvent(title, timeRange, color, start));
                  // arrayList still holds the first cursor's rows. If that cursor already reached
                  // five, this loop adds one row before its size test breaks.
                  if (arrayList.size() >= 5) {
                     break;
                  }
               }
            }
            query2.close();
         }
         Runnable uiTask;
         // With no events, a single placeholder holds only the localized "no events" title. A
         // different UI task is posted for this case than when real events exist.
         if (arrayList.size() == 0) {
            String noEventsTitle = calendarWidget.getResources().getString(R.string.calendar_no_events_today);
            CalendarEvent calenderEvent = new CalendarEvent();
            calenderEvent.title = noEventsTitle;
            arrayList.add(calenderEvent);
            uiTask = new b_2(calendarWidget, 23);
         } else {
            uiTask = new BaseFragment(calendarWidget, 0);
         }
         // Sorting finishes before the lock is taken, so events is never seen half-sorted.
         Collections.sort(arrayList, new a_2(4));
         // clear and addAll run under the list's own monitor, so code that also locks events sees
         // either the old rows or the new ones.
         synchronized (calendarWidget.events) {
            calendarWidget.events.clear();
            calendarWidget.events.addAll(arrayList);
         }
         // The UI task is posted only after events holds the new rows.
         calendarWidget.mLauncher.runOnUiThread(uiTask);
      } catch (Exception e) {
      }
   }

   /**
    * Static accessor for the launcher field. It returns the same value as launcherOf and
    * obtainLauncher.
    */
   public static Launcher getLauncher(CalendarWidget calendarWidget) {
      return calendarWidget.mLauncher;
   }

   public static Launcher launcherOf(CalendarWidget calendarWidget) {
      return calendarWidget.mLauncher;
   }

   public static Launcher obtainLauncher(CalendarWidget calendarWidget) {
      return calendarWidget.mLauncher;
   }

   // Converts a duration such as "P1DT2H30M" into seconds.
   public static int parseDurationSeconds(String str) {
      // Strings shorter than three characters return 0, so "1H" gives 0 and "P1D" is still parsed.
      // Each unit is found with indexOf and must have digits before it. Parsing stops early when a
      // unit is the last character.
      if (str.length() < 3) {
         return 0;
      }
      if (str.startsWith("P")) {
         str = str.substring(1);
      }
      // Despite their names these hold counts (days, weeks, hours, minutes, seconds), not string
      // positions. They are summed as ((weeks*7+days)*24+hours)*60+minutes, then *60+seconds.
      int dayIndex = 0;
      int weekIndex = 0;
      int hourIndex = 0;
      int minuteIndex = 0;
      int secondIndex = 0;
      try {
         String strTmp = str;
         // A day count is read only when 'D' sits directly before 'T'. Example: "1DT2H30M" gives 1
         // day, 2 hours and 30 minutes, which is ((1*24+2)*60+30)*60 = 95400 seconds.
         int index = str.indexOf("T");
         if (index >= 0) {
            if (index > 0 && str.charAt(index - 1) == 'D') {
               dayIndex = Integer.parseInt(str.substring(0, index - 1));
            }
            if (index == str.length() - 1) {
               return (((weekIndex * 7 + dayIndex) * 24 + hourIndex) * 60 + minuteIndex) * 60 + secondIndex;
            }
            strTmp = str.substring(index + 1);
         } else {
            // Without a 'T', a leading "nD" is taken as days. When nothing follows it, for example
            // "P3D", this returns 3*24*3600 = 259200.
            index = str.indexOf("D");
            if (index > 0) {
               int dayIndex2 = Integer.parseInt(str.substring(0, index));
               if (index == str.length() - 1) {
                  return (((weekIndex * 7 + dayIndex2) * 24 + hourIndex) * 60 + minuteIndex) * 60 + secondIndex;
               }
               dayIndex = dayIndex2;
               strTmp = str.substring(index + 1);
            } else {
               strTmp = str;
            }
         }
         // Example "P2W": after "P" is stripped, "2W" has no 'T' or 'D', so weeks become 2 and the
         // result is 2*7*86400 = 1209600.
         int index2 = strTmp.indexOf("W");
         if (index2 > 0) {
            int weekIndex2 = Integer.parseInt(strTmp.substring(0, index2));
            weekIndex = weekIndex2;
            if (index2 == strTmp.length() - 1) {
               return (((weekIndex * 7 + dayIndex) * 24 + hourIndex) * 60 + minuteIndex) * 60 + secondIndex;
            }
            strTmp = strTmp.substring(index2 + 1);
         }
         int index3 = strTmp.indexOf("H");
         if (index3 > 0) {
            int hourIndex2 = Integer.parseInt(strTmp.substring(0, index3));
            hourIndex = hourIndex2;
            if (index3 == strTmp.length() - 1) {
               return (((weekIndex * 7 + dayIndex) * 24 + hourIndex) * 60 + minuteIndex) * 60 + secondIndex;
            }
            strTmp = strTmp.substring(index3 + 1);
         }
         int index4 = strTmp.indexOf("M");
         if (index4 > 0) {
            int minuteIndex2 = Integer.parseInt(strTmp.substring(0, index4));
            minuteIndex = minuteIndex2;
            if (index4 >= strTmp.length() - 1) {
               return (((weekIndex * 7 + dayIndex) * 24 + hourIndex) * 60 + minuteIndex) * 60 + secondIndex;
            }
            strTmp = strTmp.substring(index4 + 1);
         }
         index = strTmp.indexOf("S");
         if (index > 0) {
            return (((weekIndex * 7 + dayIndex) * 24 + hourIndex) * 60 + minuteIndex) * 60 + Integer.parseInt(strTmp.substring(0, index));
         }
      } catch (Exception ex) {
         // A number that fails to parse is logged, and the method returns the sum of the units
         // read before it rather than throwing.
         ex.printStackTrace();
      }
      return (((weekIndex * 7 + dayIndex) * 24 + hourIndex) * 60 + minuteIndex) * 60 + secondIndex;
   }

   /**
    * j is the window start passed on to the posted work. Without permission the prompt is shown
    * and no query is posted.
    */
   public final void refreshEvents(long j) {
      if (Utilities.ATLEAST_MARSHMALLOW) {
         int permissionState = FontUtil.hasPermission(getContext());
         if (permissionState != PackageManager.PERMISSION_GRANTED) {
            TextView textView = this.permissionView;
            if (textView != null) {
               textView.setVisibility(View.VISIBLE);
               return;
            }
            return;
         }
         // Once access is granted, the prompt view is detached and nulled, so later calls skip
         // both permission branches for it. It is nulled only when it had a parent.
         TextView textView2 = this.permissionView;
         if (textView2 != null) {
            ViewGroup viewGroup = (ViewGroup) textView2.getParent();
            if (viewGroup != null) {
               viewGroup.removeView(this.permissionView);
               this.permissionView = null;
            }
         }
      }
      IconHelper.postRunnable(new qz(this, j, 2), new CallbackDispatcher(this, 12));
   }

   @Override 
   public final String getTitle() {
      return getResources().getString(R.string.os_calendar);
   }

   @Override 
   public final void init() {
      super.init();
      OSWidgetContainer oSWidgetContainer = this.mWidgetContainer;
      oSWidgetContainer.gradientStartColor = -1;
      oSWidgetContainer.gradientEndColor = -1;
      Context context = this.mLauncher;
      LayoutInflater.from(context).inflate(R.layout.widget_ios_calendar_layout4x2, this.mWidgetContainer);
      // Measuring with (0, 0) uses UNSPECIFIED specs, so contentHeight is the layout's natural
      // height.
      this.mWidgetContainer.measure(0, 0);
      this.contentHeight = this.mWidgetContainer.getMeasuredHeight();
      this.calendarParent = findViewById(R.id.calendar_parent);
      this.weekLabel = (TextView) findViewById(R.id.calendar_week);
      this.dayLabel = (TextView) findViewById(R.id.calendar_day);
      this.permissionView = (TextView) findViewById(R.id.schedule_permission);
      Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/Aileron-Bold.ttf");
      this.typeface = createFromAsset;
      TextView textView = this.dayLabel;
      if (textView != null) {
         textView.setTypeface(createFromAsset);
      }
      this.scheduleView = (RecyclerView) findViewById(R.id.calendar_schedule);
      this.dayGridView = (RecyclerView) findViewById(R.id.calendar_day_rv);
      // Layout manager built with 7 for the day grid. dayAdapter reads the widget's cell sizes and
      // dayCells.
      DateTapListener dateTapListener = new DateTapListener(getContext(), 7);
      this.dayAdapter = new CalendarDayAdapter(this);
      this.dayGridView.setLayoutManager(dateTapListener);
      this.dayGridView.setAdapter(this.dayAdapter);
      this.scheduleAdapter = new DelayedTask(this);
      ScheduleLayoutManager scheduleLayoutManager = new ScheduleLayoutManager(this, getContext());
      this.scheduleView.setLayoutManager(scheduleLayoutManager);
      this.scheduleView.setAdapter(this.scheduleAdapter);
      // The shared title bar is hidden because this layout has its own month label.
      this.mWidgetTitleView.setVisibility(View.GONE);
      // Both the prompt and the whole widget route taps to onClick, which requests permission or
      // opens the calendar.
      this.permissionView.setOnClickListener(this);
      setOnClickListener(this);
   }

   @Override 
   public final void onClick(View view) {
      boolean requestPermissions = Utilities.ATLEAST_MARSHMALLOW;
      Launcher launcher = this.mLauncher;
      String[] permissions = null;
      if (requestPermissions) {
         int checkPermission = FontUtil.checkPermission(launcher);
         if (checkPermission != 0) {
            permissions = new String[]{"android.permission.READ_CALENDAR"};
            FontUtil.requestPermissions(launcher, permissions);
            launcher.mPermissionReqBaseView = this;
            return;
         }
      }
      try {
         launcher.startActivity(UIUtil.getCalenderIntent(launcher.getPackageManager()));
      } catch (Exception ex) {
      }
   }

   @Override 
   public final void onMeasure(int i, int i2) {
      // The height is pinned to the inflated content height
      // measured in init.
      super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(this.contentHeight, View.MeasureSpec.EXACTLY));
      int measuredHeight = getMeasuredHeight();
      int measuredWidth = getMeasuredWidth();
      // The container fills the content width inside the padding and is centered at the top.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
      layoutParams.height = measuredHeight;
      int measure = measuredWidth - getPaddingLeft() - getPaddingRight();
      layoutParams.width = measure;
      layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(measure, View.MeasureSpec.EXACTLY);
      // params is the same object as layoutParams, so h and w are the height and width just
      // assigned.
      ViewGroup.LayoutParams params = this.mWidgetContainer.getLayoutParams();
      int h = params.height;
      int w = params.width;
      int previousCellHeight = this.cellHeight;
      // Half the width, trimmed to 88 % and split over 7 columns. Example: w=1000 gives
      // (500*0.88)/7 = 62.8, which truncates to 62.
      this.cellWidth = (int) (((double) (w / 2) * 0.88) / 7.0d);
      double d1 = ((double) h * 0.88) - (double) this.weekLabel.getMeasuredHeight();
      ArrayList dayCells = this.dayCells;
      // Row count includes the header row. A size of 42 (7 headers and 35 cells) means 6 rows, and
      // anything larger means 7. Example: h=400 with a 60 px label gives (352-60)/6 = 48.
      int cellHeight = (int) (d1 / (double) (dayCells.size() > 42 ? 7 : 6));
      this.cellHeight = cellHeight;
      int additionalHeight = 0;
      // Cells are kept at least as tall as they are wide. Example: 48 < 62 adds (62-48)*6 = 84 px,
      // so the height becomes 484.
      if (cellHeight < this.cellWidth) {
         additionalHeight = (this.cellWidth - cellHeight) * (dayCells.size() > 42 ? 7 : 6);
         this.cellHeight = this.cellWidth;
      }
      int mHeight = additionalHeight + layoutParams.height;
      params.height = mHeight;
      int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY);
      this.mWidgetContainer.measure(makeMeasureSpec, makeMeasureSpec2);
      this.calendarParent.measure(makeMeasureSpec, makeMeasureSpec2);
      int lastRowHeight = this.rowHeight;
      // Schedule rows take 88 % of the final height split four ways. Example: 484 gives 425.92/4,
      // which truncates to 106.
      this.rowHeight = (int) ((mHeight * 0.88) / 4.0d);
      // Adapters rebind only when the cell or row size actually changed, which avoids a full
      // rebind on every measure pass.
      if (previousCellHeight != this.cellHeight) {
         RecyclerView.Adapter adapter = this.dayAdapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }
      if (this.rowHeight != lastRowHeight) {
         RecyclerView.Adapter adapter2 = this.scheduleAdapter;
         if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
         }
      }
      setMeasuredDimension(measuredWidth, mHeight);
   }

   @Override 
   public final void onWindowVisibilityChanged(int visibility) {
      // The grid is rebuilt each time the widget becomes visible, so the month
      // and the current day follow the clock.
      if (visibility == View.VISIBLE) {
         Calendar instance = Calendar.getInstance();
         this.selectedDay = instance.get(Calendar.DAY_OF_MONTH);
         this.dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
         int month = instance.get(Calendar.MONTH);
         int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
         TextView textView = this.dayLabel;
         if (textView != null) {
            textView.setText("" + this.dayOfMonth);
         }
         String[] strArr = {"JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST", "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER"};
         if (month < 12) {
            this.weekLabel.setText(strArr[month]);
         }
         ArrayList arrayList = this.dayCells;
         arrayList.clear();
         arrayList.add("S");
         arrayList.add("M");
         arrayList.add("T");
         arrayList.add("W");
         arrayList.add("T");
         arrayList.add("F");
         arrayList.add("S");
         int i4 = this.dayOfMonth;
         int nextDay = 1;
         // weekday column of the first day of the month
         int firstColumn = (((dayOfWeek - (i4 % 7)) + 7) % 7) + 0;
         int daysInMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
         int i8 = firstColumn + daysInMonth;
         int i9 = i8 / 7;
         int i10 = i8 % 7;
         // Total cell count including the seven headers. The loop below starts after them.
         int cellCount = BindingErrorMessages.computeRowCount(i9, i10 > 0 ? 1 : 0, 7, 7) + 0;
         int cell = 7;
         while (cell < cellCount) {
            // Cells before the first day's column are blank, then numbers run from 1 to
            // daysInMonth, and any cells after the last day are blank.
            if (cell < firstColumn + 7 || nextDay > daysInMonth) {
               arrayList.add("");
            } else {
               arrayList.add("" + nextDay);
               nextDay++;
            }
            cell++;
         }
         // The grid is refreshed before updateData starts the event reload for the new day.
         this.dayAdapter.notifyDataSetChanged();
         updateData();
      }
      super.onWindowVisibilityChanged(visibility);
   }

   @Override 
   public final void updateData() {
      // Only the hour is zeroed. At 14:25:10 the window therefore starts at 00:25:10 today, and
      // loadEvents measures its one-day span from there.
      Date date = new Date(System.currentTimeMillis());
      date.setHours(0);
      refreshEvents(date.getTime());
   }
}
