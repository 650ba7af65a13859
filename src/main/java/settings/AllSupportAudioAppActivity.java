package settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.audio.AudioAppAdapter;
import app.ralrorel.Analytics;
import media.AudioAppItem;

/**
 * Picks the music player that the control center's music controls follow and start: the apps
 * that play audio files or take media buttons, the chosen one checked. A tap stores the choice
 * (Analytics.PREF_MUSIC_PACKAGE); opened from the control center ("isOpenByCenter") the control
 * center opens again, and the list closes. "isDark" gives the dark colours.
 */
public class AllSupportAudioAppActivity extends Activity {
    public ListView listView;
    public AudioAppAdapter adapter;
    public boolean openByCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean dark = getIntent().getBooleanExtra("isDark", false);
        openByCenter = getIntent().getBooleanExtra("isOpenByCenter", false);

        adapter = new AudioAppAdapter();
        adapter.inflater = LayoutInflater.from(this);
        adapter.activity = this;
        adapter.selectedPosition = -1;
        adapter.darkTheme = dark;
        adapter.items = loadAudioApps();

        listView = new ListView(this);
        if (dark) {
            listView.setBackgroundColor(Color.BLACK);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(position));
        setContentView(listView);
    }

    /** Launchable apps that open audio files or receive media buttons, by label, one entry per app. */
    public ArrayList<AudioAppItem> loadAudioApps() {
        PackageManager pm = getPackageManager();
        List<ResolveInfo> found = new ArrayList<>();
        Intent play = new Intent(Intent.ACTION_VIEW);
        play.setDataAndType(Uri.parse("file:///sdcard/music.mp3"), "audio/*");
        found.addAll(pm.queryIntentActivities(play, 0));
        found.addAll(pm.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0));
        Map<String, AudioAppItem> byPackage = new LinkedHashMap<>();
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            if (byPackage.containsKey(pkg) || pm.getLaunchIntentForPackage(pkg) == null) {
                continue;
            }
            byPackage.put(pkg, new AudioAppItem(pkg, info.activityInfo.applicationInfo.loadLabel(pm),
                    info.activityInfo.applicationInfo.loadIcon(pm)));
        }
        ArrayList<AudioAppItem> items = new ArrayList<>(byPackage.values());
        Collections.sort(items, (a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
        return items;
    }

    public void choose(int position) {
        AudioAppItem item = (AudioAppItem) adapter.items.get(position);
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(Analytics.PREF_MUSIC_PACKAGE, item.packageName).apply();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (openByCenter) {
            Intent open = new Intent(getPackageName() + ".service_open_control_center");
            open.setPackage(getPackageName());
            sendBroadcast(open);
            finish();
        }
    }
}
