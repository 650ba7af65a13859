package com.model.s.notificationtoolbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The toast shown after the notification toolbar's memory clean: an icon, a button and the result
 * text. When its show animation ends, message 2 (sent 1.5 s later) hides the contents, and message
 * 3 takes the toast off the screen.
 */
public class CleanToastView extends FrameLayout {
    public static final int MSG_HIDE = 2;
    public static final int MSG_REMOVE = 3;

    public final ImageView cleanIcon;
    public final ImageView cleanButton;
    public final TextView cleanText;
    public final Handler handler;

    public CleanToastView(Context context) {
        this(context, null);
    }

    public CleanToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        cleanIcon = new ImageView(context);
        row.addView(cleanIcon);
        cleanText = new TextView(context);
        cleanText.setTextColor(0xffffffff);
        row.addView(cleanText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        cleanButton = new ImageView(context);
        row.addView(cleanButton);
        addView(row);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_HIDE) {
                    cleanIcon.setVisibility(INVISIBLE);
                    cleanButton.setVisibility(INVISIBLE);
                    cleanText.setVisibility(INVISIBLE);
                    sendEmptyMessage(MSG_REMOVE);
                } else if (msg.what == MSG_REMOVE) {
                    remove();
                }
            }
        };
    }

    /** Takes the toast off the screen: out of its window, or out of its parent view. */
    void remove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        } else if (isAttachedToWindow()) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                wm.removeView(this);
            } catch (IllegalArgumentException e) {
                // Not added by this window manager.
            }
        }
    }
}
