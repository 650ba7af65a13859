package app.rahmen;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Keeps a photo-frame widget's record (its frame and the photo files put in it) where the frame
 * widget reads it again: preferences "rahmen_share_pre", key the widget id, value the photos then
 * the frame name, each after a "|" ("|a.png|b.png|frame"), the layout app.ui.UiCallbackHandler's
 * kind 23 reads.
 */
public final class RahmenEventBus {
    public static final String PREFS = "rahmen_share_pre";

    public final Context context;
    public final int widgetId;

    public RahmenEventBus(Context context, int widgetId) {
        this.context = context.getApplicationContext();
        this.widgetId = widgetId;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS);
    }

    /** Stores event as this widget's record. */
    public void post(RahmenUpdateEvent event) {
        StringBuilder value = new StringBuilder("|");
        for (String name : event.getPhotoNames()) {
            value.append(name).append('|');
        }
        value.append(event.frameName);
        prefs(context).edit().putString(String.valueOf(widgetId), value.toString()).commit();
    }

    /** The widget's stored record; an empty one (no frame, no photos) when none is stored. */
    public static RahmenUpdateEvent read(Context context, int widgetId) {
        RahmenUpdateEvent event = new RahmenUpdateEvent();
        String value = prefs(context).getString(String.valueOf(widgetId), "");
        int last = value.lastIndexOf('|');
        if (value.isEmpty()) {
            return event;
        }
        event.frameName = value.substring(last + 1);
        ArrayList<String> photos = new ArrayList<>();
        if (last > 0) {
            for (String name : value.substring(1, last).split("\\|")) {
                if (!name.isEmpty()) {
                    photos.add(name);
                }
            }
        }
        event.setPhotoNames(photos);
        return event;
    }
}
