package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s.launcher.LauncherKKWidgetHostView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The 4x2 calendar widget: today's weekday and day of the month. refresh writes them again (a
 * ClickAction of kind 1 does it on the UI thread once the calendar data changed); a tap opens the
 * calendar app at today.
 */
public class CustomActionView extends LauncherKKWidgetHostView implements View.OnClickListener {
    public final TextView weekText;
    public final TextView dayText;

    public CustomActionView(Context context) {
        super(context, null);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        weekText = new TextView(context);
        dayText = new TextView(context);
        column.addView(weekText);
        column.addView(dayText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        refresh();
    }

    public void refresh() {
        Date now = new Date();
        weekText.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now));
        dayText.setText(new SimpleDateFormat("d", Locale.ENGLISH).format(now));
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("content://com.android.calendar/time/" + System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
