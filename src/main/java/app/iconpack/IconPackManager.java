package app.iconpack;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.gson.Gson;

/**
 * Keeps the chosen colour icon pack of the customization picker: the applied choice and, while
 * previewing, the previewed one, each stored as JSON under its own preference key. The pack list
 * is fetched from OPTIONS_URL; results are posted on the main-thread handler.
 */
public final class IconPackManager {
    public static final String OPTIONS_URL = "https://icons.provider.example/color-iconpack/color_iconpack.json";

    public final Context context;
    public final SharedPreferences prefs;
    public final Gson gson = new Gson();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** True while the picker previews a choice rather than applying it. */
    public boolean isPreview;
    /** The applied pack, or null for none. */
    public IconPack2Option selectedOption;
    /** The previewed pack, or null for none. */
    public IconPack2Option selectedOptionPreview;

    public IconPackManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /** The stored choice (JSON) of the current mode, or "" when none is stored. */
    public String loadDefaultData() {
        return prefs.getString(isPreview ? "selected_icon_pack_preview" : "selected_icon_pack", "");
    }

    /**
     * Restores the stored choice (loadDefaultData's JSON) as the selection of the current mode and
     * tells the callback on the main thread that it is loaded.
     */
    public void applyDefaultData(callback.ResultCallback callback, String json) {
        IconPack2Option option = gson.fromJson(json, IconPack2Option.class);
        if (isPreview) {
            selectedOptionPreview = option;
        } else {
            selectedOption = option;
        }
        handler.post(new app.tasks.CallbackRunnable(callback, 0));
    }

    /** The pack list could not be fetched: the callback gets the list with its header row alone (app.tasks.TaskRunnable kind 17), on the main thread. */
    public void onFetchFailed(app.ads.MultiCallback callback) {
        handler.post(new app.tasks.TaskRunnable(callback, 17));
    }
}
