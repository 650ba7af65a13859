/*
 * Shows the current hour and minute as text, following the system 12- or 24-hour setting. While
 * attached, the view is registered with TimeChangeBroadcaster, and its onTimeChange and onTimeTick
 * callbacks re-read the clock and set the text. It also registers a settings content observer that
 * holds this view. The pattern in mFormat is chosen by updateFormat at construction and again on
 * each attach, and onTimeChange formats the shared mCalendar with it.
 */
package com.model.s.launcher;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import event.TimeChangeBroadcaster;
import event.TimeChangeListener;

import java.util.Calendar;

public class DigitalClock extends TextView implements TimeChangeListener {
    /**
     * Package-visible so the static updateFormat can set it. "k:mm" is the 24-hour pattern and
     * "h:mm" the 12-hour one, so 13:05 shows as "1:05" under the latter.
     */
    String mFormat;
    private Calendar mCalendar;
    private final DigitalClock$FormatChangeObserver mFormatChangeObserver;

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If the calendar cannot be created, it stays null and onTimeChange then leaves the text
        // unchanged.
        try {
            mCalendar = Calendar.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFormatChangeObserver = new DigitalClock$FormatChangeObserver(this);

        if (DateFormat.is24HourFormat(getContext()))
            mFormat = "k:mm";
        else
            mFormat = "h:mm";
    }

    /**
     * Static so code holding only a reference to a clock can refresh its pattern. The new pattern
     * appears on the next onTimeChange, not at once, because no text is set here.
     */
    public static void updateFormat(DigitalClock digitalClock) {
        if (DateFormat.is24HourFormat(digitalClock.getContext()))
            digitalClock.mFormat = "k:mm";
        else
            digitalClock.mFormat = "h:mm";
    }

    @Override
    public final void onAttachedToWindow() {
        // Registration is tied to attach and detach so the broadcaster never calls back into a
        // detached clock.
        // The observer is off while detached, so the pattern is picked again here.
        updateFormat(this);
        TimeChangeBroadcaster.register(getContext(), this);
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mFormatChangeObserver);
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        TimeChangeBroadcaster.unregister(this);
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDateChange() {
        
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(DigitalClock.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(DigitalClock.class.getName());
    }

    @Override
    public final void onTimeChange() {
        if (mCalendar != null) {
            mCalendar.setTimeInMillis(System.currentTimeMillis());
            setText(DateFormat.format(mFormat, mCalendar));
        }
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }

    @Override
    public final void removeSecondUpdate() {
        
    }
}
