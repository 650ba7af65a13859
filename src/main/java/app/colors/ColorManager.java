package app.colors;

import android.content.Context;
import android.content.SharedPreferences;

import app.state.ColorState;
import app.task.CalendarGridAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the colour feature's switches: whether the previewed colour is on, and the state of the
 * applied one. Switching the applied colour runs on its own executor.
 */
public final class ColorManager {
    private static ColorManager instance;

    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SharedPreferences prefs;
    /** Whether the applied colour is on; switched by the tasks run on the executor. */
    public final ColorState colorState = new ColorState();
    /** The client of the customization provider that the colour config is written to. */
    public final CalendarGridAdapter provider;

    private ColorManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("color_manager", Context.MODE_PRIVATE);
        this.provider = new CalendarGridAdapter(context);
    }

    public static synchronized ColorManager getInstance(Context context) {
        if (instance == null) {
            instance = new ColorManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Turns the previewed colour on or off; true when the change was stored. */
    public boolean setPreviewEnabled(boolean enabled) {
        return prefs.edit().putBoolean("color_preview_enabled", enabled).commit();
    }

    public boolean isPreviewEnabled() {
        return prefs.getBoolean("color_preview_enabled", false);
    }
}
