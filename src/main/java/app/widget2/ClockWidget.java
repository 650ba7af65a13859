/*
 * Digital clock widget for the launcher. init inflates the layout into the widget container, gives
 * it a blurred rounded background, and creates the update task, the handler and the tap listener.
 * Time broadcasts and window callbacks all lead to one action: posting that update task on the
 * handler. Detaching, or the window going GONE, unregisters from broadcasts and drops pending
 * posts. onMeasure forces the widget into a square sized from its cell span, then shrinks the time
 * and date text until each fits a fixed share of that square.
 */
package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.blur.BlurDrawable;
import app.ticker.DelayedUpdateTask;
import com.model.s.launcher.CellLayout;
import com.model.s.widget.OSBasicWidget;
import com.model.s.widget.clock.ClockView;
import com.model.s10.launcher.R;
import event.TimeChangeBroadcaster;
import event.TimeChangeListener;
import store.ui.ActionClickListener;

public final class ClockWidget extends OSBasicWidget implements TimeChangeListener {

    /**
     * The container and both text views are looked up in init and stay null until init has run.
     */
    public View container;
    public TextView timeText;
    public TextView dateText;
    /**
     * Built in init on the thread that calls it; every update-task post goes through this handler,
     * so removeCallbacks can cancel all of them.
     */
    public Handler handler;
    /**
     * Resolved once in init from the launcher context.
     */
    public Intent clockIntent;
    public DelayedUpdateTask updateTask;

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.digital_clock);
    }

    @Override
    public void init() {
        super.init();
        // Inflates straight into mWidgetContainer, so this must run before the view lookups below
        // or they find nothing.
        LayoutInflater.from(this.mLauncher).inflate(R.layout.text_ios_clock_widget, this.mWidgetContainer);
        this.container = this.findViewById(R.id.digital_parent);
        this.dateText = this.findViewById(R.id.digital_date);
        this.timeText = this.findViewById(R.id.digital_time);
        int roundRadius = this.getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        BlurDrawable drawable = new BlurDrawable(this.mLauncher.mBlurWallpaperProvider, roundRadius, 3);
        this.mWidgetContainer.setBackgroundDrawable(drawable);
        this.updateTask = new DelayedUpdateTask(this, 8);
        this.handler = new Handler();
        this.clockIntent = ClockView.findClockIntent(this.mLauncher);

        this.container.setOnClickListener(new ActionClickListener(this, 8));
    }

    @Override
    public void onAttachedToWindow() {
        // The null checks skip the post when window callbacks arrive before init has built the
        // handler and task.
        if (this.handler != null && this.updateTask != null) {
            // Posts at once so the display refreshes on attach instead of waiting for the next
            // time broadcast.
            this.handler.post(this.updateTask);
        }

        TimeChangeBroadcaster.register(this.getContext(), this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering before removing callbacks means no broadcast can post a fresh update after
        // the pending ones are cleared.
        TimeChangeBroadcaster.unregister(this);

        if (this.handler != null && this.updateTask != null) {
            this.handler.removeCallbacks(this.updateTask);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onTimeTick() {
        // Ticks take the same path as any other time change: one post of the update task.
        this.onTimeChange();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // INVISIBLE changes neither the registration nor the pending task.
        if (visibility == View.VISIBLE) {
            if (this.updateTask != null && this.handler != null) {
                this.handler.post(this.updateTask);
                TimeChangeBroadcaster.register(this.getContext(), this);
            }
        } else if (View.GONE == visibility && this.updateTask != null && this.handler != null) {
            TimeChangeBroadcaster.unregister(this);
            this.handler.removeCallbacks(this.updateTask);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onDateChange() {
    }

    @Override
    public void removeSecondUpdate() {
    }

    @Override
    public void onTimeChange() {
        if (this.updateTask != null && this.handler != null) {
            this.handler.post(this.updateTask);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = this.mWidgetContainer.getLayoutParams();
        // Starting value, kept only when neither span source below is available.
        int minLen = Math.min(params.height, params.width);
        ViewGroup.LayoutParams widgetParams = this.getLayoutParams();

        View parentView = this;
        // Walk up the parents until the cell layout params are found
        for (int loopCount = 0; !(widgetParams instanceof CellLayout.LayoutParams) && loopCount < 6; ++loopCount) {
            parentView = (ViewGroup) parentView.getParent();
            if (parentView == null) {
                break;
            }

            widgetParams = parentView.getLayoutParams();
        }

        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            // Example: height 400 over 2 rows gives 400; width spec 500 over 2 columns gives 500,
            // less the 50 px the container is narrower than the spec, so 450; minLen becomes 400.
            // Integer division rounds down first, so a height of 401 also gives 400.
            minLen = Math.min(params.height / this.mCellVSpan * 2, MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan * 2 - (MeasureSpec.getSize(widthMeasureSpec) - params.width));
        } else if (this.getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) widgetParams;
            minLen = Math.min(params.height / cellParams.cellVSpan * 2, params.width / cellParams.cellHSpan * 2);
        }

        int exactSpec = MeasureSpec.makeMeasureSpec(minLen, MeasureSpec.EXACTLY);
        // params.height is reset to the square side, so the shrink loops below measure against
        // minLen.
        params.height = minLen;
        params.width = minLen;
        this.mWidgetContainer.measure(exactSpec, exactSpec);
        this.container.measure(exactSpec, exactSpec);
        // Resets to 40 scaled pixels on every measure, so the shrink loop never starts from a size
        // an earlier pass already reduced.
        this.timeText.setTextSize(40);
        // A 0 spec is UNSPECIFIED, which gives the text its natural height at the current size.
        this.timeText.measure(0, 0);

        // Shrink the time text until it fits its share of the height
        for (int timeHeight = this.timeText.getMeasuredHeight(); params.height * 0.28 < timeHeight; timeHeight = this.timeText.getMeasuredHeight()) {
            // Each step drops 2 px. With minLen 400 the time text must measure at most 112 px
            // (0.28 × 400).
            this.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(this.timeText.getTextSize() - 2.0f));
            this.timeText.measure(0, 0);
        }

        this.dateText.setTextSize(20);
        this.dateText.measure(0, 0);

        // Same shrink rule for the date, capped at 13% of the height: 52 px when minLen is 400.
        for (int dateHeight = this.dateText.getMeasuredHeight(); params.height * 0.13 < dateHeight; dateHeight = this.dateText.getMeasuredHeight()) {
            this.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(this.dateText.getTextSize() - 2.0f));
            this.dateText.measure(0, 0);
        }

    }

    public ClockWidget(Context context, AttributeSet set) {
        super(context, set);
    }
}
