package com.model.s.notificationtoolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The notification center pulled down over the screen (an overlay window): the recent
 * notifications (notifications, newest first) and the older ones grouped by app (groups), over the
 * wallpaper (wallpaperDrawable). A drag from the top edge (handleTouch) pulls it down, and it
 * settles open or closed (animatePanel); setExpanded shows or hides it at once.
 */
public class NotificationCenterView extends FrameLayout {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_OPEN = 2;

    /** The panel's state: closed, being dragged or open. */
    public static int currentState = STATE_CLOSED;
    /** The log level of the notification list (0: no logging). */
    public static int logLevel;

    /** Notifications of the last 15 minutes (StatusBarNotification), newest first. */
    public final ArrayList notifications = new ArrayList();
    /** Older notifications grouped by app (NotificationGroup). */
    public final ArrayList groups = new ArrayList();
    public Drawable wallpaperDrawable;
    public WindowManager windowManager;

    private float downY;
    private float downTranslation;

    public NotificationCenterView(Context context) {
        this(context, null);
    }

    public NotificationCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setupList(context);
    }

    /**
     * The list of the center: NotificationAdapter's rows (the media header, then notifications and
     * groups) over this view's own lists.
     */
    private void setupList(Context context) {
        app.notification.NotificationAdapter list = new app.notification.NotificationAdapter();
        list.context = context;
        list.notifications = notifications;
        list.groups = groups;
        list.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        list.expandedGroup = -1;
        adapter = list;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        recyclerView.setAdapter(list);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // without notification access the list stays empty: a tap on this prompt closes the center
        // and opens the system's access settings (DispatchClickListener kind 11)
        accessPrompt = new android.widget.TextView(context);
        accessPrompt.setText(com.model.s10.launcher.R.string.notification_center_need_access);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        accessPrompt.setPadding(pad, pad, pad, pad);
        accessPrompt.setBackgroundColor(0xCC000000);
        accessPrompt.setTextColor(android.graphics.Color.WHITE);
        accessPrompt.setOnClickListener(new app.dispatch.DispatchClickListener(this, 11));
        addView(accessPrompt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        updateAccessPrompt();
    }

    /** The prompt to grant notification access, shown while the launcher's listener lacks it. */
    public android.widget.TextView accessPrompt;

    /** Shows the access prompt while notification access is off (checked each time the center opens). */
    public void updateAccessPrompt() {
        accessPrompt.setVisibility(com.model.s.launcher.util.UIUtil.isNotificationListenerServiceEnabled(getContext())
                ? View.GONE : View.VISIBLE);
    }

    /**
     * What a notification is: 0 a plain one (listed), 1 an ongoing one (a running service or call),
     * 2 a media session (shown by the media header).
     */
    public static int getNotificationType(Context context, StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        if (extras != null && extras.containsKey(Notification.EXTRA_MEDIA_SESSION)) {
            return 2;
        }
        if (sbn.isOngoing()) {
            return 1;
        }
        return 0;
    }

    /**
     * Whether a notification stays out of the center: 0 shown; 1 the launcher's own or a group
     * summary; 2 nothing to show (no title and no text).
     */
    public static int filterNotification(Context context, StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (TextUtils.equals(sbn.getPackageName(), context.getPackageName())
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return 1;
        }
        Bundle extras = notification.extras;
        if (extras == null || (TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_TITLE))
                && TextUtils.isEmpty(extras.getCharSequence(Notification.EXTRA_TEXT)))) {
            return 2;
        }
        return 0;
    }

    /** A touch of the pull-down edge: the panel follows the finger and then settles. */
    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                if (currentState == STATE_CLOSED) {
                    updateAccessPrompt();
                    setTranslationY(-getHeight());
                    setVisibility(View.VISIBLE);
                }
                downTranslation = getTranslationY();
                currentState = STATE_DRAGGING;
                break;
            case MotionEvent.ACTION_MOVE:
                float translation = downTranslation + event.getRawY() - downY;
                setTranslationY(Math.max(-getHeight(), Math.min(0, translation)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animatePanel(getTranslationY() > -getHeight() / 2f);
                break;
            default:
                break;
        }
    }

    /** Slides the panel open or closed from where it is. */
    public void animatePanel(boolean open) {
        animate().cancel();
        if (open) {
            setVisibility(View.VISIBLE);
        }
        animate().translationY(open ? 0 : -getHeight()).setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        currentState = open ? STATE_OPEN : STATE_CLOSED;
                        if (!open) {
                            setVisibility(View.INVISIBLE);
                        }
                    }
                }).start();
    }

    /** Shows the panel open, or hides it, without sliding. */
    public void setExpanded(boolean expanded) {
        animate().cancel();
        setTranslationY(expanded ? 0 : -getHeight());
        setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        currentState = expanded ? STATE_OPEN : STATE_CLOSED;
    }

    /** The list's adapter (the notification list); told when a notification is added. */
    public RecyclerView.Adapter adapter;

    /** The list that shows the adapter's rows; an expanded group scrolls it to its title row. */
    public RecyclerView recyclerView;

    /** Closes the panel: sliding up when animate, else at once (setExpanded(false)). */
    public void close(boolean animate) {
        if (animate) {
            animatePanel(false);
        } else {
            setExpanded(false);
        }
    }

    /** The launcher's blurred wallpaper, drawn behind the notification rows. */
    public final app.blur.WallpaperBlurManager blurManager = app.blur.WallpaperBlurManager.getInstance(getContext());
}
