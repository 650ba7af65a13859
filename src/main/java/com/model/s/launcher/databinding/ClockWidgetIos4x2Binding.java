/*
 * Gives typed access to a clock widget layout rooted at a LinearLayout, with four numbered sets of
 * dial, hour, minute and second hand images, each set alongside a FrameLayout of the same number.
 * The constructor looks up all twenty views once. inflate turns the layout into views, and bind
 * wraps any such view in a ClockWidgetIos4x2BindingImpl, which also sets the root tag and calls
 * invalidateAll.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/clock_widget_ios_4x2, in the plainest form of the generated class: four analog clocks side by side, each a dial with hour, minute and second hands. */
public abstract class ClockWidgetIos4x2Binding extends PlainBinding {
    public final LinearLayout iosClockParent;
    public final ImageView clockDial1;
    public final ImageView clockDial2;
    public final ImageView clockDial3;
    public final ImageView clockDial4;
    public final ImageView clockHour1;
    public final ImageView clockHour2;
    public final ImageView clockHour3;
    public final ImageView clockHour4;
    public final ImageView clockMinute1;
    public final ImageView clockMinute2;
    public final ImageView clockMinute3;
    public final ImageView clockMinute4;
    public final ImageView clockSecond1;
    public final ImageView clockSecond2;
    public final ImageView clockSecond3;
    public final ImageView clockSecond4;
    public final FrameLayout iosClockContainer1;
    public final FrameLayout iosClockContainer2;
    public final FrameLayout iosClockContainer3;
    public final FrameLayout iosClockContainer4;

    protected ClockWidgetIos4x2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself is the parent field, so the layout's top element must be a LinearLayout
        // or this cast throws ClassCastException.
        iosClockParent = (LinearLayout) root;
        // Any id missing from the layout leaves its field null rather than failing here.
        clockDial1 = root.findViewById(R.id.clock_dial_1);
        clockDial2 = root.findViewById(R.id.clock_dial_2);
        clockDial3 = root.findViewById(R.id.clock_dial_3);
        clockDial4 = root.findViewById(R.id.clock_dial_4);
        clockHour1 = root.findViewById(R.id.clock_hour_1);
        clockHour2 = root.findViewById(R.id.clock_hour_2);
        clockHour3 = root.findViewById(R.id.clock_hour_3);
        clockHour4 = root.findViewById(R.id.clock_hour_4);
        clockMinute1 = root.findViewById(R.id.clock_minute_1);
        clockMinute2 = root.findViewById(R.id.clock_minute_2);
        clockMinute3 = root.findViewById(R.id.clock_minute_3);
        clockMinute4 = root.findViewById(R.id.clock_minute_4);
        clockSecond1 = root.findViewById(R.id.clock_second_1);
        clockSecond2 = root.findViewById(R.id.clock_second_2);
        clockSecond3 = root.findViewById(R.id.clock_second_3);
        clockSecond4 = root.findViewById(R.id.clock_second_4);
        iosClockContainer1 = root.findViewById(R.id.ios_clock_container_1);
        iosClockContainer2 = root.findViewById(R.id.ios_clock_container_2);
        iosClockContainer3 = root.findViewById(R.id.ios_clock_container_3);
        iosClockContainer4 = root.findViewById(R.id.ios_clock_container_4);
    }

    public static ClockWidgetIos4x2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply the root's
        // layout params; the view is then added by hand, and only when asked.
        View root = inflater.inflate(R.layout.clock_widget_ios_4x2, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClockWidgetIos4x2Binding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from inflation and is not attached, so
        // the caller must add it.
        return inflate(inflater, null, false);
    }

    public static ClockWidgetIos4x2Binding bind(View view) {
        // Each call creates a fresh binding, so calling bind twice on one view gives two objects
        // over the same views.
        return new ClockWidgetIos4x2BindingImpl(view, null);
    }
}
