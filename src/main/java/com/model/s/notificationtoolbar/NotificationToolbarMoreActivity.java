package com.model.s.notificationtoolbar;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import app.decorator.ClickDispatcher;
import app.launcher.ui.ClickRouter;
import com.model.s10.launcher.R;

import java.util.HashMap;

/**
 * The notification toolbar's "more" screen: which of its five tabs (all apps, Wi-Fi, mobile data,
 * battery, boost) show. The states are kept in tabStates; Done stores them in this fixed order,
 * each followed by ";" (ClickRouter kind 8, SettingData.setNotificationToolbarMore), and closes the
 * screen; back closes it without storing (ClickDispatcher kind 12).
 */
public class NotificationToolbarMoreActivity extends Activity {
    public static final String[] TABS = {"TAB_ALL_APPS", "TAB_WIFI", "TAB_DATA", "TAB_BATTERY", "TAB_BOOST"};
    private static final int[] BOXES = {R.id.toolbar_more_all_apps, R.id.toolbar_more_wifi,
            R.id.toolbar_more_data, R.id.toolbar_more_battery, R.id.toolbar_more_boost};

    public final HashMap<String, Boolean> tabStates = new HashMap<>();
    /** The activity that the stored choice belongs to and that Done closes. */
    public Activity hostActivity;
    /** The activity that the back button closes. */
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        activity = this;
        setContentView(R.layout.notification_toolbar_more);
        String saved = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("pref_notification_toolbar_more", "");
        String[] parts = saved.split(";");
        for (int i = 0; i < TABS.length; i++) {
            // A tab shows unless the stored choice turned it off.
            boolean on = i >= parts.length || !"false".equals(parts[i]);
            tabStates.put(TABS[i], on);
            CheckBox box = findViewById(BOXES[i]);
            box.setChecked(on);
            final String tab = TABS[i];
            box.setOnCheckedChangeListener((b, checked) -> tabStates.put(tab, checked));
        }
        // Done and back go through the app's click routes: Done stores the tabs (ClickRouter kind 8),
        // back closes the screen (ClickDispatcher kind 12).
        findViewById(R.id.toolbar_more_done).setOnClickListener(new ClickRouter(this, 8));
        findViewById(R.id.toolbar_more_back).setOnClickListener(new ClickDispatcher(this, 12));
    }
}
