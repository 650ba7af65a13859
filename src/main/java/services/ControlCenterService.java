package services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.model.s10.launcher.R;
import com.welrovan.controlcenter.ControlCenterPanel;

import app.receiver.ActionReceiver;
import app.util.DeviceUtils;

/**
 * Keeps the control center ready while it is enabled ("pref_enable_control_center"): a thin
 * handle at the screen's right edge (controlButton) opens it, and the receiver (ActionReceiver
 * type 0) shows the ControlCenterPanel as an overlay window on "<package>.service_open_control_center",
 * closes it on ".service_close_control_center" and hides or shows the handle on
 * ".hide_control_center_button" / ".show_control_center_button". Drawing over other apps needs the
 * overlay permission; without it nothing is shown. From Android O on it runs in the foreground
 * with a quiet notification.
 */
public class ControlCenterService extends Service {
    public static final String CHANNEL_ID = "control_center";
    public static final int NOTIFICATION_ID = 2020;

    /** The running service, so the control-center settings can reach its handle; null when stopped. */
    public static ControlCenterService instance;

    public ControlCenterPanel controlCenterPanel;
    public boolean needRecreatePanel;
    /** The handle view; buttonView names the same view (the button settings screen reads it). */
    public View controlButton;
    public View buttonView;
    /** Set by the controls settings after the app slots changed. */
    public Boolean controlsChanged = Boolean.FALSE;
    public ActionReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        receiver = new ActionReceiver(this, 0);
        IntentFilter filter = new IntentFilter();
        String pkg = getPackageName();
        filter.addAction(pkg + ".service_open_control_center");
        filter.addAction(pkg + ".service_close_control_center");
        filter.addAction(pkg + ".hide_control_center_button");
        filter.addAction(pkg + ".show_control_center_button");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        showControlButton();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        removeQuietly(wm, controlButton);
        removeQuietly(wm, controlCenterPanel);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private static void removeQuietly(WindowManager wm, View view) {
        if (view == null) {
            return;
        }
        try {
            wm.removeView(view);
        } catch (Exception e) {
            // not attached
        }
    }

    private Notification buildNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.control_center),
                NotificationManager.IMPORTANCE_MIN);
        nm.createNotificationChannel(channel);
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_preferences)
                .setContentTitle(getString(R.string.control_center))
                .setOngoing(true)
                .build();
    }

    /** The handle's window: at the right edge, its height and place from the button settings. */
    public WindowManager.LayoutParams buttonLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        android.content.SharedPreferences sp = getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE);
        int length = sp.getInt("pref_control_center_button_length_progress", 0);
        lp.width = DeviceUtils.dpToPx(12, metrics);
        lp.height = (int) ((length / 100f + 1) * DeviceUtils.dpToPx(100, metrics));
        int available = metrics.heightPixels - lp.height - DeviceUtils.getStatusBarHeight(this);
        lp.y = sp.getInt("pref_control_center_button_y_progress", 50) * available / 100;
        return lp;
    }

    /** Adds the handle (again); a tap on it opens the control center. */
    public void showControlButton() {
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (controlButton == null) {
            View handle = new View(this);
            handle.setBackgroundColor(0x55FFFFFF);
            handle.setOnClickListener(v -> {
                Intent open = new Intent(getPackageName() + ".service_open_control_center");
                open.setPackage(getPackageName());
                sendBroadcast(open);
            });
            controlButton = handle;
            buttonView = handle;
        }
        removeQuietly(wm, controlButton);
        try {
            wm.addView(controlButton, buttonLayoutParams());
        } catch (RuntimeException e) {
            // no permission to draw over other apps
        }
    }
}
