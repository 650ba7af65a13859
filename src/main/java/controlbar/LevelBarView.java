package controlbar;

import android.content.Context;
import android.util.AttributeSet;

import slider.OnLevelChangeListener;

/**
 * A bar of a control-center detail page (volume or brightness): a drag changes the level and the
 * system's, then changeListener is told the level.
 */
public abstract class LevelBarView extends SliderView {
    public OnLevelChangeListener changeListener;

    public LevelBarView(Context context) {
        super(context);
    }

    public LevelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onUserLevel(int percent) {
        if (changeListener != null) {
            changeListener.applyLevel(percent);
        }
    }
}
