package com.model.s.launcher;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/** An app or tool entry of the edit mode's picker: its icon above its name, tagged with its AppInfo. */
public class PagedViewIcon extends TextView {
    /** Told when an icon is pressed, so the previously pressed one can be reset. */
    public interface PressedCallback {
        void iconPressed(PagedViewIcon icon);
    }

    private PressedCallback mPressedCallback;

    public PagedViewIcon(Context context) {
        this(context, null);
    }

    public PagedViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyFromApplicationInfo(AppInfo info, boolean scaleUp, PressedCallback cb) {
        mPressedCallback = cb;
        if (info.iconBitmap != null) {
            BitmapDrawable icon = new BitmapDrawable(getResources(), info.iconBitmap);
            int size = LauncherAppState.getInstance(getContext()).getDynamicGrid().getDeviceProfile().iconSizePx;
            if (size > 0) icon.setBounds(0, 0, size, size);
            else icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawables(null, icon, null, null);
        }
        setText(info.title);
        setTag(info);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mPressedCallback != null) {
            mPressedCallback.iconPressed(this);
        }
        return super.onTouchEvent(event);
    }

    /** Shows the icon unpressed again. */
    public void resetDrawableState() {
        setPressed(false);
        refreshDrawableState();
    }
}
