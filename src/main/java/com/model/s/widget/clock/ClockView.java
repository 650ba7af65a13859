/*
 * Draws an analog clock widget from an inflated layout of dial and hand images, and opens an
 * installed clock app when it is tapped. The constructor builds the tickers, the update receiver
 * and the launch intent. init() inflates the layout, looks up the views, records the screen size
 * and resolves icon colours. Attach and visibility changes post the minute and hour tickers on a
 * Handler and register for time-change and update broadcasts; detach undoes each of these. The
 * second hand runs on a separate ticker posted to the view's own queue, and the static suspended
 * flag controls it.
 */
package com.model.s.widget.clock;

import colors.ColorScheme;
import app.delay.DispatchRunnable;
import iconpack.ColorOptionPair;
import app.receiver.ActionReceiver;
import app.task2.ClockUpdateTask;
import app.ticker.DelayedUpdateTask;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.model.s.launcher.IconCache;
import com.model.s.launcher.LauncherAppState;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.OSWidgetContainer;
import com.model.s10.launcher.R;

import event.TimeChangeBroadcaster;
import event.TimeChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ClockView extends OSBasicWidget implements View.OnClickListener, TimeChangeListener {

    /**
     * Because this flag is static, pausing one clock pauses it for every ClockView; setPaused
     * writes it and onAttachedToWindow reads it before arming the second hand.
     */
    public static boolean suspended = false;
    /**
     * The hour and minute tickers go through this Handler, while the second ticker and
     * startRunnable use the view's own post queue, so each removeCallbacks call must target the
     * queue the task was posted to.
     */
    public final Handler handler;
    /**
     * Resolved once at construction; it is null when no listed activity is exported, and then
     * onClick does nothing.
     */
    public final Intent launchIntent;
    public final ClockUpdateTask hourTicker;
    public final ClockUpdateTask minuteTicker;
    public final ActionReceiver updateReceiver;
    /**
     * Created lazily, and set back to null by setPaused(true) so that the next resume builds a
     * fresh one.
     */
    public DelayedUpdateTask secondTicker;
    private DispatchRunnable startRunnable;
    public ImageView dial;
    public ImageView hourHand;
    public ImageView minuteHand;
    public ImageView secondDial;
    public ImageView secondHand;
    public View frame;
    public String title;
    public ColorOptionPair iconSet;
    /**
     * Screen size is captured in init and used by onTimeChange to check whether the widget's
     * centre is on screen.
     */
    public int screenHeight;
    public int screenWidth;

    public ClockView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    // Looks for an installed clock app to open on click; the last exported match wins.
    public static Intent findClockIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        boolean found = false;
        List<ComponentName> components = new ArrayList<>();

        // Entries are probed in this order and later hits overwrite earlier ones; for example, if
        // both the Google DeskClock and the Samsung ClockPackage are exported, the intent targets
        // the Samsung one. Repeated entries only set the same component again.
        components.add(new ComponentName("com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"));
        components.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        components.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"));
        components.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.DeskClock"));
        components.add(new ComponentName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"));
        components.add(new ComponentName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"));
        components.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        components.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"));
        components.add(new ComponentName("com.android.alarmclock", "com.android.alarmclock.AlarmClock"));
        components.add(new ComponentName("com.google.android.deskclock", "com.android.deskclock.AlarmClock"));
        components.add(new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmsMainActivity"));
        components.add(new ComponentName("com.lge.alarm", "com.lge.alarm.Super_Clock"));
        components.add(new ComponentName("com.lge.clock", "com.lge.clock.Clock"));
        components.add(new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClockMainActivity"));
        components.add(new ComponentName("com.android.BBKClock", "com.android.BBKClock.Timer"));
        components.add(new ComponentName("com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity"));

        for (int i = 0; i < components.size(); i++) {
            try {
                ComponentName componentName = components.get(i);
                // Packages that are not installed throw NameNotFoundException, which is swallowed
                // so the loop moves on to the next candidate.
                ActivityInfo activity = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
                if (activity!=null && activity.exported){
                    intent.setComponent(componentName);
                    found = true;
                }
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        // Returns null rather than a bare MAIN/LAUNCHER intent, so callers never start an intent
        // without a component.
        return found ? intent : null;
    }

    public final void setPaused(boolean paused) {
        // Resuming shows the second hand and posts the ticker at once. Pausing removes any pending
        // run and drops the reference.
        suspended = paused;
        if (!paused) {
            this.secondHand.setVisibility(View.VISIBLE);
            if (this.secondTicker == null) {
                this.secondTicker = new DelayedUpdateTask(this, 12);
            }
            if (this.secondTicker != null) {
                post(this.secondTicker);
            }
        } else {
            removeCallbacks(this.secondTicker);
            this.secondTicker = null;
        }
    }

    @Override
    public final void init() {
        super.init();
        // The pixel size of the default display is stored for the on-screen test in onTimeChange.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        OSWidgetContainer widgetContainer = this.mWidgetContainer;
        widgetContainer.gradientStartColor = 0;
        widgetContainer.gradientEndColor = 0;
        // Inflating into mWidgetContainer must happen before the findViewById calls below, which
        // look up views from this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.clock_widget, this.mWidgetContainer);
        int paddLeftRight = (int) getResources().getDimension(R.dimen.clock_padding_left_right);
        int paddTopBottom = (int) getResources().getDimension(R.dimen.clock_padding_top_bottom);
        setPadding(paddLeftRight, paddTopBottom, paddLeftRight, paddTopBottom);
        this.dial = this.findViewById(R.id.clock_dial);
        this.secondDial = this.findViewById(R.id.clock_dial_2);
        this.hourHand = this.findViewById(R.id.clock_hour);
        this.minuteHand = this.findViewById(R.id.clock_minute);
        this.secondHand = this.findViewById(R.id.clock_second);
        this.frame = findViewById(R.id.clock_frame);
        // These stay empty when the icon cache has no colour scheme, and resolveColorOptions then
        // receives empty lists.
        ArrayList primary = new ArrayList<>();
        ArrayList dark = new ArrayList<>();

        // getNoCreate's result is used directly, so init assumes the launcher app state already
        // exists.
        LauncherAppState appState = LauncherAppState.INSTANCE.getNoCreate();
        IconCache iconCache = appState.getIconCache();
        ColorScheme colorScheme = iconCache.getColorScheme();
        if (null != colorScheme) {
            primary = colorScheme.primaryColors;
            dark = colorScheme.darkColors;
        }
        this.iconSet = iconCache.getIconPackConfig().resolveColorOptions(getContext(), primary, dark);
    }

    @Override
    public final void onAttachedToWindow() {
        if (this.handler != null && this.minuteTicker != null) {
            this.handler.post(this.minuteTicker);
        }
        // The pending hour ticker is removed before reposting, so an attach leaves a single queued
        // copy.
        if (this.handler != null && this.hourTicker != null) {
            this.handler.removeCallbacks(this.hourTicker);
            this.handler.post(this.hourTicker);
        }
        if (!suspended) {
            if (this.secondTicker == null) {
                this.secondTicker = new DelayedUpdateTask(this, 12);
            }
            // The second ticker itself is not posted here; only startRunnable is scheduled, 2000
            // ms after attach, and only when not suspended.
            this.startRunnable = new DispatchRunnable(this, 1);
            postDelayed(this.startRunnable, 2000L);
        }
        TimeChangeBroadcaster.register(getContext(), this);
        // Registration is paired with the unregisterReceiver call in onDetachedFromWindow.
        ContextCompat.registerReceiver(this.getContext(), updateReceiver, new IntentFilter("action_clock_view_update"), ContextCompat.RECEIVER_EXPORTED);
        super.onAttachedToWindow();
    }

    @Override
    public final void onClick(View paramView) {
        if (this.launchIntent != null) {
            // Failures to start the activity are swallowed, so a tap never crashes the launcher.
            try {
                this.getContext().startActivity(this.launchIntent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        TimeChangeBroadcaster.unregister(this);
        try {
            // unregisterReceiver throws if the receiver is not registered, so the call is wrapped
            // in a try to let detach always finish the cleanup below.
            this.getContext().unregisterReceiver(updateReceiver);
        } catch (Exception ignored) {
        }
        if (this.handler != null && this.hourTicker != null) {
            this.handler.removeCallbacks(this.hourTicker);
        }
        if (this.handler != null && this.minuteTicker != null) {
            this.handler.removeCallbacks(this.minuteTicker);
        }
        if (this.startRunnable != null) {
            removeCallbacks(this.startRunnable);
        }
        // Unlike setPaused(true), this keeps the secondTicker reference, so a later attach or time
        // change can post it again.
        removeSecondUpdate();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int measuredWidthSpec, int measuredHeightSpec) {
        super.onMeasure(measuredWidthSpec, measuredHeightSpec);
        // Squares the container to its smaller measured side: a 400×300 container is re-measured
        // as exactly 300×300, then centred with no top margin. This view's own measured size is
        // left as super computed it.
        int minDim = Math.min(this.mWidgetContainer.getMeasuredWidth(), this.mWidgetContainer.getMeasuredHeight());
        this.mWidgetContainer.measure(MeasureSpec.makeMeasureSpec(minDim, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(minDim, MeasureSpec.EXACTLY));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mWidgetContainer.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = 0;
    }

    @Override
    public final void onTimeChange() {
        // Reposts the minute ticker. The second ticker is removed first so that at most one copy
        // is queued, and it is reposted only if it exists, that is, when not paused.
        if (this.handler != null && this.minuteTicker != null) {
            this.handler.post(this.minuteTicker);
            if (this.secondTicker != null) {
                this.removeCallbacks(this.secondTicker);
                // Restart the second hand only while the widget's center is on screen.
                int[] position = new int[2];
                getLocationInWindow(position);
                position[0] += getWidth() / 2;
                position[1] += getHeight() / 2;
                // The centre must lie in (0, screenWidth] × (0, screenHeight]. With screenWidth
                // 1080, a view at x=1000 and 200 wide has its centre at 1100, so the second hand
                // stays stopped.
                if (position[0] > 0 && position[0] <= this.screenWidth && position[1] > 0 && position[1] <= this.screenHeight) {
                    this.post(this.secondTicker);
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // Minute ticks follow the same path as explicit time changes.
        this.onTimeChange();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // View.INVISIBLE leaves the tickers and time registration as they were.
        if (View.VISIBLE == visibility) {
            // VISIBLE reposts the minute ticker and re-registers; GONE unregisters and removes it.
            // The second ticker is not touched by either branch.
            if (this.minuteTicker != null && this.handler != null) {
                this.handler.post(this.minuteTicker);
                TimeChangeBroadcaster.register(this.getContext(), this);
            }
        } else if (View.GONE == visibility && this.minuteTicker != null && this.handler != null) {
            TimeChangeBroadcaster.unregister(this);
            this.handler.removeCallbacks(this.minuteTicker);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void removeSecondUpdate() {
        // Only removes pending runs; a null ticker, as after pausing, is a no-op.
        if (this.secondTicker != null) {
            this.removeCallbacks(this.secondTicker);
        }
    }

    public ClockView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        // Receiver, tickers and handler are final and built here, before any attach, so the
        // lifecycle callbacks can post and register them.
        this.updateReceiver = new ActionReceiver(this, 16);
        this.title = "";
        this.hourTicker = new ClockUpdateTask(this, 0);
        this.minuteTicker = new ClockUpdateTask(this, 1);
        this.handler = new Handler();
        // Package lookups for the launch intent run once per constructed view.
        this.launchIntent = findClockIntent(this.getContext());
        this.setOnClickListener(this);
        // Taps on the second hand open the same clock app as taps on the widget.
        this.secondHand.setOnClickListener(this);
    }
}
