/*
 * Launcher sidebar widget showing four analog clocks, two with dark and two with light images. A
 * ClockTicker runs on a main-thread handler and a DispatchRunnable is posted to the view; both
 * start when the view attaches or becomes visible and are removed when it detaches or goes GONE,
 * while system time changes re-post the ticker at once. The view binding is created lazily on the
 * main thread in updateColorMode, and onMeasure sizes the clock container and pads the four clock
 * slots once the binding exists.
 */
package app.sidebar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.model.s.launcher.Utilities;
import com.model.s.launcher.databinding.ClockWidgetIos4x2Binding;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;

import app.dispatch.DispatchRunnable;
import event.TimeChangeBroadcaster;
import event.TimeChangeListener;

public final class AnalogClockWidget extends OSBasicWidget implements TimeChangeListener, View.OnClickListener {
    /**
     * Posted to the main-thread handler on attach, on becoming visible and on every time change.
     */
    public final ClockTicker ticker = new ClockTicker(this);
    public final Handler handler;
    public final Intent clickIntent;
    public boolean isAttached = false;
    /**
     * Null until updateColorMode first runs on the main thread; onMeasure skips the clock layout
     * while it is null.
     */
    public ClockWidgetIos4x2Binding binding;
    /**
     * Replaces the measured height when positive; zero keeps the height from super.onMeasure.
     */
    public int fixedHeight;
    /**
     * Created on the first attach and reused afterwards; it goes through the view's own message
     * queue, not through handler.
     */
    public DispatchRunnable refreshTask;
    public final int spacing;
    public AnalogClockWidget(Context context) {
        super(context, null);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        LayoutInflater.from(mLauncher).inflate(R.layout.clock_widget_ios_4x2, mWidgetContainer, true);
        // Both gradient ends get the same colour, so the container background shows no gradient.
        mWidgetContainer.gradientEndColor = mWidgetContainer.gradientStartColor = 0xff1c1c1d;
        // Six dp in pixels for this screen; onMeasure subtracts three of these from the clock area
        // before sizing the clocks.
        spacing = Utilities.pxFromDp(6f, getResources().getDisplayMetrics());
        handler = new Handler(Looper.getMainLooper());
        // onClick does nothing when this is null.
        clickIntent = ClockView.findClockIntent(context);
        setOnClickListener(this);
        mWidgetTitleView.setVisibility(GONE);
    }

    @Override
    public final void updateColorMode() {
        super.updateColorMode();
        // Binding needs the inflated view and is only created on the main thread; a call from
        // another thread with no binding yet skips the images.
        if (null == binding && Looper.myLooper() == Looper.getMainLooper()) {
            View clockParent = findViewById(R.id.ios_clock_parent);
            binding = ClockWidgetIos4x2Binding.bind(clockParent);
        }
        if (binding != null) {
            // Clocks 1 and 3 get the dark image set, clocks 2 and 4 the light set.
            binding.clockDial1.setImageResource(R.drawable.clock_ios_background_dark);
            binding.clockDial3.setImageResource(R.drawable.clock_ios_background_dark);
            binding.clockHour1.setImageResource(R.drawable.clock_ios_hour_dark);
            binding.clockHour3.setImageResource(R.drawable.clock_ios_hour_dark);
            binding.clockMinute1.setImageResource(R.drawable.clock_ios_minute_dark);
            binding.clockMinute3.setImageResource(R.drawable.clock_ios_minute_dark);
            binding.clockSecond1.setImageResource(R.drawable.clock_ios_second_dark);
            binding.clockSecond3.setImageResource(R.drawable.clock_ios_second_dark);

            binding.clockDial2.setImageResource(R.drawable.clock_ios_background_light);
            binding.clockDial4.setImageResource(R.drawable.clock_ios_background_light);
            binding.clockHour2.setImageResource(R.drawable.clock_ios_hour_light);
            binding.clockHour4.setImageResource(R.drawable.clock_ios_hour_light);
            binding.clockMinute2.setImageResource(R.drawable.clock_ios_minute_light);
            binding.clockMinute4.setImageResource(R.drawable.clock_ios_minute_light);
            binding.clockSecond2.setImageResource(R.drawable.clock_ios_second_light);
            binding.clockSecond4.setImageResource(R.drawable.clock_ios_second_light);
        }
    }

    @Override
    public final String getTitle() {
       return getResources().getString(R.string.analog_clock_widget);
    }

    @Override
    public final void onClick(View v) {
        if (null == clickIntent) {
            return;
        }
        // Any failure to start the activity, such as no matching activity, is ignored.
        try {
            getContext().startActivity(clickIntent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAttachedToWindow() {
        isAttached = true; // the ticker and refreshTask go on each second while this is set
        if (null != handler && null != ticker) {
            handler.post(ticker);
        }
        TimeChangeBroadcaster.register(getContext(), this);
        if (null == refreshTask) {
            refreshTask = new DispatchRunnable(this, 17);
        }
        post(refreshTask);
        // The superclass call comes after the ticker, listener and task are started.
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        isAttached = false;
        TimeChangeBroadcaster.unregister(this);
        if (null != handler && null != ticker) {
            handler.removeCallbacks(ticker);
        }
        if (null != refreshTask) {
            removeCallbacks(refreshTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Handler handler = this.handler;
        final ClockTicker ticker = this.ticker;
        // VISIBLE and GONE start and stop the same work as attach and detach; INVISIBLE changes
        // nothing, so ticking continues while invisible.
        if (visibility == View.VISIBLE) {
            if (null != ticker && null != handler) {
                handler.post(ticker);
                TimeChangeBroadcaster.register(getContext(), this);
                if (null != refreshTask) {
                    post(refreshTask);
                }
            }
        } else if (View.GONE == visibility) {
            if (null != ticker && null != handler) {
                TimeChangeBroadcaster.unregister(this);
                handler.removeCallbacks(ticker);
                if (null != refreshTask) {
                    removeCallbacks(refreshTask);
                }
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height spec 0 is UNSPECIFIED, so the base class measures height freely; the width spec
        // is passed through.
        super.onMeasure(widthMeasureSpec, 0);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        if (fixedHeight > 0) {
            height = fixedHeight;
        }
        setMeasuredDimension(width, height);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mWidgetContainer.getLayoutParams();
        lp.height = height;
        // The container fills the width inside this view's padding at the chosen height and is
        // then measured exactly at that size.
        lp.width = width - getPaddingLeft() - getPaddingRight();
        lp.gravity = Gravity.TOP | Gravity.CENTER;
        int widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        mWidgetContainer.measure(widthMeasureSpec1, heightMeasureSpec1);
        if (binding != null) {
            ViewGroup.LayoutParams lp2 = mWidgetContainer.getLayoutParams();
            int h = lp2.height;
            int w = lp2.width;
            // The smaller side of the container bounds the clock size.
            int size = Math.min(h, w);
            ViewGroup.LayoutParams lp3 = binding.iosClockParent.getLayoutParams();
            lp3.width = w;
            lp3.height = h;
            widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            binding.iosClockParent.measure(widthMeasureSpec1, heightMeasureSpec1);

            // spread the four clocks over the width, with equal gaps around them
            size = (size - spacing * 3) / 2;
            // Example: w=400, h=200, spacing=18 gives size=(200-54)/2=73 and
            // parentPadding=(400-292)/5=21; the paddings below give outer edges 21 and each inner
            // gap 5+15, 10+10 or 15+5, all 20.
            int parentPadding = (w - 4 * size) / 5;

            // Bottom padding keeps its current value; only left, top and right change.
            int bottom = binding.iosClockContainer1.getPaddingBottom();
            binding.iosClockContainer1.setPadding(parentPadding, parentPadding, parentPadding / 4, bottom);
            binding.iosClockContainer2.setPadding( parentPadding / 4 * 3, parentPadding, parentPadding/2,  bottom);
            binding.iosClockContainer3.setPadding( parentPadding/2, parentPadding, parentPadding / 4 * 3, bottom);
            binding.iosClockContainer4.setPadding( parentPadding / 4, parentPadding, parentPadding, bottom);
        }
    }

    @Override
    public final void onTimeTick() {
        // A minute tick is handled the same as a full time change.
        onTimeChange();
    }

    @Override
    public final void onTimeChange() {
        if (null != handler && null != ticker) {
            // Removing first leaves only one pending ticker, so repeated changes do not stack
            // runs.
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
    }

    @Override
    public final void onDateChange() {}

    @Override
    public final void removeSecondUpdate() {}
}
