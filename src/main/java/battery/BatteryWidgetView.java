package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.TextView;

import com.model.s.launcher.LauncherKKWidgetHostView;

/**
 * The battery widget: the charge level in percent, with a plus while charging. It follows the
 * system's battery broadcast while it is attached to a window.
 */
public class BatteryWidgetView extends LauncherKKWidgetHostView {
    public final TextView levelText;
    public int level = -1;
    public boolean charging;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(intent);
        }
    };

    public BatteryWidgetView(Context context) {
        super(context, null);
        levelText = new TextView(context);
        levelText.setGravity(Gravity.CENTER);
        addView(levelText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The battery broadcast is sticky: the last one comes back at once.
        update(getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(batteryReceiver);
        super.onDetachedFromWindow();
    }

    /** Shows the level that a battery broadcast tells; null (none yet) leaves the view as it is. */
    public void update(Intent batteryStatus) {
        if (batteryStatus == null) {
            return;
        }
        int rawLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (rawLevel < 0 || scale <= 0) {
            return;
        }
        level = rawLevel * 100 / scale;
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        levelText.setText((charging ? "+" : "") + level + "%");
    }
}
