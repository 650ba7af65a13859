package com.model.s.notificationtoolbar;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Keeps the notification toolbar's windows over other apps while it runs (instance): a thin strip
 * along the top edge (floatView) from which the notification center (centerView, also
 * notificationCenterView) is pulled down. It needs the permission to draw over other apps; without
 * it no window is added.
 */
public class OverlayService extends Service {
    /** The running service, or null. */
    public static OverlayService instance;

    public WindowManager windowManager;
    public View floatView;
    public NotificationCenterView notificationCenterView;
    public NotificationCenterView centerView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // a press of Home or Recents collapses the panels (ActionReceiver type 2)
        closeReceiver = new app.receiver.ActionReceiver(this, 2);
        androidx.core.content.ContextCompat.registerReceiver(this, closeReceiver,
                new android.content.IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return;
        }
        notificationCenterView = new NotificationCenterView(this);
        centerView = notificationCenterView;
        notificationCenterView.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams panelParams = overlayParams(ViewGroup.LayoutParams.MATCH_PARENT);
        windowManager.addView(notificationCenterView, panelParams);

        floatView = new View(this);
        floatView.setOnTouchListener((v, event) -> {
            notificationCenterView.handleTouch(event);
            return true;
        });
        int edge = (int) (12 * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams edgeParams = overlayParams(edge);
        edgeParams.gravity = Gravity.TOP;
        windowManager.addView(floatView, edgeParams);
    }

    static WindowManager.LayoutParams overlayParams(int height) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
    }

    /** Registered for CLOSE_SYSTEM_DIALOGS while the service runs. */
    public android.content.BroadcastReceiver closeReceiver;

    /** A new configuration (rotation, size): the windows are added again with their params (DispatchRunnable kind 14). */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new app.dispatch.DispatchRunnable(this, 14).run();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(closeReceiver);
        for (View view : new View[]{floatView, notificationCenterView}) {
            if (view != null && view.isAttachedToWindow()) {
                windowManager.removeView(view);
            }
        }
        instance = null;
        super.onDestroy();
    }

    /**
     * The control center's panel when this service shows one (DispatchRunnable kind 14 adds it to the
     * window again); this service makes none, so it stays null here.
     */
    public com.welrovan.controlcenter.ControlCenterPanel controlCenterPanel;
}
