/*
 * Keeps one lazily built store per process and writes the chosen icon decorators into the content
 * provider. saveDecorators turns each IconDecOption into a JSON object, joins them into an array
 * string, and updates either the preview row or the live row through the parser's IconPackProvider
 * uri. The outcome is reported to the caller's holder as onSuccess or onError.
 */
package app.decorator;

import app.callbacks.ColorOptionsHolder;
import app.callbacks.StoreCallback;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.decorator.IconDecOption;
import com.model.s10.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nd.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconDecoratorStore implements StoreCallback {
    /**
     * One worker thread shared by every store instance; tasks given to it run one at a time in the
     * order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static IconDecoratorStore instance;
    public boolean preview = false;
    public final Context context;
    public final IconOptionJsonParser iconParser;
    public final ContentResolver resolver;

    public IconDecoratorStore(Context context, ContentResolver contentResolver, IconOptionJsonParser iconOptionJsonParser) {
        this.context = context;
        this.resolver = contentResolver;
        this.iconParser = iconOptionJsonParser;
    }

    public static IconDecoratorStore getInstance(Context context) {
        // After the first call, later calls return the same instance whatever context they pass;
        // only the application context is stored.
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            applicationContext.getString(R.string.grid_control_metadata_name);
            IconOptionJsonParser iconOptionJsonParser = new IconOptionJsonParser(applicationContext, 0);
            instance = new IconDecoratorStore(applicationContext, contentResolver, iconOptionJsonParser);
        }
        return IconDecoratorStore.instance;
    }

    public final void saveDecorators(ArrayList arrayList, ColorOptionsHolder colorOptionsHolder) {
        // Read once at the start, so the target row is fixed for the whole save.
        boolean preview = this.preview;
        IconOptionJsonParser iconOptionJsonParser = this.iconParser;
        JSONArray jSONArray = new JSONArray();
        // With an empty list the loop is skipped and the string "[]" is still written, which
        // clears the stored decorators.
        if (CollectionUtils.isNotEmpty(arrayList)) {
            // A JSONException ends the loop and reports onError; nothing is saved.
            try {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    IconDecOption iconDecOption = (IconDecOption) it.next();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("dec_name", iconDecOption.decTitle);
                    // A NaN value (its key was missing where the option was read) is left out
                    // again, since JSONObject.put throws on it.
                    if (!Float.isNaN(iconDecOption.decScale)) jSONObject.put("dec_scale", iconDecOption.decScale);
                    if (!Float.isNaN(iconDecOption.offsetX)) jSONObject.put("dec_offsetX", iconDecOption.offsetX);
                    if (!Float.isNaN(iconDecOption.offsetY)) jSONObject.put("dec_offsetY", iconDecOption.offsetY);
                    // These keys match the ones parseIconDec reads, and the bean's toJson string
                    // is stored under icon_dec_res for Gson to read back, so a saved row parses
                    // into the same options.
                    jSONObject.put("icon_dec_index", iconDecOption.index);
                    jSONObject.put("icon_dec_res", iconDecOption.iconMarkBean.toJson());
                    jSONArray.put(jSONObject);
                }
            } catch (JSONException unused) {
                colorOptionsHolder.onError(null);
                return;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", jSONArray.toString());
        // The resolver and uri come from the parser rather than from this store's own resolver
        // field.
        ContentResolver contentResolver = iconOptionJsonParser.context.getContentResolver();
        String str = preview ? "icon_decorator_name_preview" : "icon_decorator_name";
        // Success needs exactly one updated row; zero rows, or more than one, reports onError with
        // a null argument.
        if (contentResolver.update(iconOptionJsonParser.storage.getUri(str), contentValues, null, null) == 1) {
            colorOptionsHolder.onSuccess();
        } else {
            colorOptionsHolder.onError(null);
        }
    }

}
