package com.model.s.launcher.notificationbadge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The apps that show an unread badge, each with its count, as the notification listener counts
 * them. While the listener has no notification access, the row at the top opens the system's
 * notification-access settings instead.
 */
public class DefaultBadgeAppsActivity extends Activity {
    public final ArrayList<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_badge_apps);
        TextView access = findViewById(R.id.default_badge_apps_access);
        boolean connected = ShowBadgeListenerService.myService != null;
        access.setText(connected ? R.string.default_badge_apps_title : R.string.default_badge_apps_need_access);
        access.setOnClickListener(v -> {
            if (ShowBadgeListenerService.myService == null) {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        PackageManager pm = getPackageManager();
        TreeMap<String, Integer> byLabel = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, Integer> e : ShowBadgeListenerService.badgeCounts.entrySet()) {
            String label = e.getKey();
            try {
                label = pm.getApplicationLabel(pm.getApplicationInfo(e.getKey(), 0)).toString();
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            byLabel.put(label, e.getValue());
        }
        for (Map.Entry<String, Integer> e : byLabel.entrySet()) {
            rows.add(e.getKey() + " (" + e.getValue() + ")");
        }
        ((ListView) findViewById(R.id.default_badge_apps_list))
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
