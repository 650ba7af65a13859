/*
 * Stores icon back options in a content-provider entry and keeps one lazily created instance for
 * the process, built from the application context, its resolver and a parser. saveOptions turns
 * each option into a JSON object and writes the array as name to the preview or the live entry. It
 * reports success only when exactly one row is updated. A static single-thread executor runs
 * submitted tasks one at a time.
 */
package app.background;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.iconback.IconBackOption;
import com.model.s10.launcher.R;

import app.callbacks.ColorOptionsHolder;
import app.callbacks.IconBackSaver;
import app.decorator.IconOptionJsonParser;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconBackStore implements IconBackSaver {

    public final Context context;
    public final ContentResolver resolver;
    public final IconOptionJsonParser store;

    /**
     * Holds the last list passed to saveOptions; it is set before the write, so it changes even
     * when the update fails.
     */
    public ArrayList options;
    public boolean preview = false;

    public static IconBackStore instance;
    // Use a single thread for execution
    public static final ExecutorService executor = Executors
            .newSingleThreadExecutor();

    public IconBackStore(final Context context,
                          final ContentResolver resolver, final IconOptionJsonParser store) {


        super();

        this.context = context;
        this.resolver = resolver;
        this.store = store;
    }

    /**
     * The first caller's context is turned into the application context and kept; later calls
     * ignore their context and return the same instance.
     */
    public static IconBackStore getInstance(Context context) {
        if (instance == null) {
            final Context appContext = context.getApplicationContext();
            final ContentResolver contentResolver = appContext.getContentResolver();
            appContext.getString(R.string.grid_control_metadata_name);
            instance = new IconBackStore(appContext, contentResolver,
                    new IconOptionJsonParser(appContext, 1));
        }
        return instance;
    }

    @Override
    public void saveOptions(ArrayList options, ColorOptionsHolder callback) {
        this.options = options;
        boolean preview = this.preview;
        IconOptionJsonParser store = this.store;
        ContentValues values = new ContentValues();
        JSONArray array = new JSONArray();
        int i = 0;
        // A JSONException on any option is rethrown as a RuntimeException, so nothing is written
        // and neither callback runs.
        while (i < options.size()) {
            IconBackOption option = (IconBackOption) options.get(i);
            JSONObject object = new JSONObject();
            try {
                object.put("iconback_name", option.backTitle);
                object.put("iconback_scale", option.scale);
                object.put("iconback_offsetX", option.offsetX);
                object.put("iconback_offsetY", option.offsetY);
                object.put("iconback_by_mask_scale", option.maskScale);
                // The mark bean serializes itself, and its JSON is nested as is under
                // icon_back_res.
                object.put("icon_back_res", option.iconMarkBean.toJson());
                object.put("iconback_index", option.index);
                array.put(object);
                i++;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        values.put("name", array.toString());
        ContentResolver contentResolver = store.context.getContentResolver();
        // The preview flag selects which stored entry gets written
        String key = preview ? "icon_back_name_preview" : "icon_back_name";
        // Any update count other than 1, including 0 when no row matched, reports onError with a
        // null cause.
        if (contentResolver.update(store.storage.getUri(key), values, null, null) == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }
    }

}
