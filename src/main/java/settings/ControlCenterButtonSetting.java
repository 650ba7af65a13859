/*
 * Both bars start from the same preferences file and defaults (0 and 50) that
 * ControlCenterService.buttonLayoutParams reads, so they open where the handle already is. The
 * position bar saves its value first, then asks the service for fresh layout params and moves the
 * handle's window. With no service running, only the preference is stored, and buttonLayoutParams
 * applies it the next time it is called.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.launcher.ui.ProgressRouter;
import services.ControlCenterService;

/**
 * The control-center handle's size and place: the first bar sets its length
 * ("pref_control_center_button_length_progress", handled by ProgressRouter kind 1), the second its
 * height on the screen edge ("pref_control_center_button_y_progress", 0 top .. 100 bottom). The
 * running service's handle follows at once. Started from the launcher settings with "isDark".
 */
public class ControlCenterButtonSetting extends Activity {
    public ControlCenterService service;
    public SeekBar lengthBar;
    public SeekBar positionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; it stays null for this screen if the service was not running when it opened.
        service = ControlCenterService.instance;
        SharedPreferences sp = getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE);

        lengthBar = new SeekBar(this);
        lengthBar.setMax(100);
        // The bar range 0..100 maps to a handle height of (progress / 100 + 1) × 100dp. For
        // example, 50 gives 1.5 × 100dp = 150dp.
        lengthBar.setProgress(sp.getInt("pref_control_center_button_length_progress", 0));
        lengthBar.setOnSeekBarChangeListener(new ProgressRouter(this, 1));

        positionBar = new SeekBar(this);
        positionBar.setMax(100);
        positionBar.setProgress(sp.getInt("pref_control_center_button_y_progress", 50));
        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved before the update because buttonLayoutParams reads this preference; apply
                // puts the value in memory at once, so that read sees it.
                getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).edit()
                        .putInt("pref_control_center_button_y_progress", progress).apply();
                if (service != null && service.buttonView != null) {
                    WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    try {
                        // The new y is progress × (screen height − handle height − status bar) /
                        // 100. For example, 50 on a 2000px screen with a 300px handle and a 100px
                        // status bar gives 50 × 1600 / 100 = 800.
                        wm.updateViewLayout(service.buttonView, service.buttonLayoutParams());
                    } catch (Exception e) {
                        // A failed update, such as a handle not attached to the window manager, is
                        // only logged; the saved value still stands.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels with the display density.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(lengthBar);
        content.addView(positionBar);
        if (getIntent().getBooleanExtra("isDark", false)) {
            content.setBackgroundColor(Color.BLACK);
        }
        setContentView(content);
    }
}
