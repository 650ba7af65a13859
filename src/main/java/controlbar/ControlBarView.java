package controlbar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Timer;

import slider.OnLevelChangeListener;
import slider.OnPageSwitchListener;

/**
 * A compact bar of the control center's main grid. A drag changes its level (and the system's),
 * then trackLengthChangeListener is told the level; a tap asks changeListener for the detail page.
 * active/expanded are set while the user works the bar; hideTimer, when set, collapses it later.
 */
public abstract class ControlBarView extends SliderView {
    public OnPageSwitchListener changeListener;
    public OnLevelChangeListener trackLengthChangeListener;
    public boolean active;
    public boolean expanded;
    public Timer hideTimer;

    public ControlBarView(Context context) {
        super(context);
    }

    public ControlBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void changeLevel(int percent) {
        active = true;
        expanded = true;
        super.changeLevel(percent);
    }

    @Override
    protected void onUserLevel(int percent) {
        if (trackLengthChangeListener != null) {
            trackLengthChangeListener.applyLevel(percent);
        }
    }

    @Override
    protected void onTap() {
        if (changeListener != null) {
            changeListener.showDetailPage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        active = false;
        expanded = false;
    }
}
