package app.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ticker.RippleCompleteListener;

import com.example.search.view.RippleView;

/** The search widget's date: when its ripple ends, the calendar opens at today. */
public final class DateTapListener implements RippleCompleteListener {
    private final Context context;

    public DateTapListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(RippleView view) {
        Uri uri = Uri.parse("content://com.android.calendar/time/" + System.currentTimeMillis());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
            // no calendar app
        }
    }
}
