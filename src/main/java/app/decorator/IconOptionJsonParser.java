/*
 * Turns stored JSON strings back into IconBackOption and IconDecOption lists, and holds the
 * context and IconPackProvider that the store uses to reach the provider. Each list parser first
 * reads the text as an array, keeping only elements that yield an option, and on failure retries
 * the whole text as a single object. The per-entry parsers read optional keys, drop entries
 * without a name, and decode the resource JSON with Gson.
 */
package app.decorator;

import android.content.Context;
import android.text.TextUtils;

import app.config.IconPackProvider;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconOptionJsonParser {
    public final Context context;
    public final IconPackProvider storage;
    public ArrayList iconOptions;

    /**
     * Both branches build the same state, so i has no effect on the result.
     */
    public IconOptionJsonParser(Context context, int i) {
        switch (i) {
            case 1:
                this.iconOptions = new ArrayList();
                this.storage = new IconPackProvider(context);
                this.context = context;
                break;
            default:
                this.iconOptions = new ArrayList();
                this.storage = new IconPackProvider(context);
                this.context = context;
                break;
        }
    }

    // Accepts either a JSON array of options or a single JSON object.
    public static ArrayList parseBackOptions(String str) {
        ArrayList list = new ArrayList();
        try {
            // Text that is not a JSON array throws here and falls to the single-object retry
            // below.
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                // optJSONObject returns null for elements that are not objects, such as numbers or
                // strings, and those are skipped.
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                if (jSONObject != null) {
                    IconBackOption option = IconOptionJsonParser.parseIconBack(jSONObject);
                    if (option != null) {
                        list.add(option);
                    }
                }
            }
        } catch (JSONException e) {
            // Text that is valid in neither form leaves the list empty; the method never returns
            // null.
            try {
                IconBackOption option = IconOptionJsonParser.parseIconBack(new JSONObject(str));
                if (option != null) {
                    list.add(option);
                }
            } catch (JSONException unused) {
            }
        }
        return list;
    }

    // Accepts either a JSON array of options or a single JSON object.
    public static ArrayList parseDecOptions(String str) {
        ArrayList list = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                if (jSONObject != null) {
                    IconDecOption option = IconOptionJsonParser.parseIconDec(jSONObject);
                    if (option != null) {
                        list.add(option);
                    }
                }
            }
        } catch (Exception e) {
            // Catching Exception here, unlike parseBackOptions, also traps a Gson failure partway
            // through the array; the object retry then fails on array text, so the list keeps the
            // entries parsed before the bad one and loses the rest.
            try {
                IconDecOption option = IconOptionJsonParser.parseIconDec(new JSONObject(str));
                if (option != null) {
                    list.add(option);
                }
            } catch (Exception unused) {
            }
        }
        return list;
    }

    public static IconBackOption parseIconBack(JSONObject jSONObject) {
        String name = jSONObject.optString("iconback_name");
        // optDouble with no fallback yields NaN for a missing or non-numeric key, and that NaN is
        // stored in the option as is; the mask scale instead defaults to 1.0 and the index to -1.
        float scale = (float) jSONObject.optDouble("iconback_scale");
        float offsetX = (float) jSONObject.optDouble("iconback_offsetX");
        float offsetY = (float) jSONObject.optDouble("iconback_offsetY");
        float maskScale = (float) jSONObject.optDouble("iconback_by_mask_scale", 1.0d);
        int index = jSONObject.optInt("iconback_index", -1);
        String resJson = jSONObject.optString("icon_back_res");
        // Every value is read before this check, but a missing or empty name returns null, which
        // the list parsers skip.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // An empty resJson makes Gson return null, so the option is built with a null bean.
        IconMarkBean bean = new Gson().fromJson(resJson, IconMarkBean.class);
        IconBackOption iconBackOption = new IconBackOption(name, bean);
        iconBackOption.scale = scale;
        iconBackOption.offsetX = offsetX;
        iconBackOption.offsetY = offsetY;
        iconBackOption.maskScale = maskScale;
        iconBackOption.index = index;
        return iconBackOption;
    }

    public static IconDecOption parseIconDec(JSONObject jSONObject) {
        String name = jSONObject.optString("dec_name");
        float scale = (float) jSONObject.optDouble("dec_scale");
        float offsetX = (float) jSONObject.optDouble("dec_offsetX");
        float offsetY = (float) jSONObject.optDouble("dec_offsetY");
        // A missing index defaults to -1, the same as the back-option parser.
        int index = jSONObject.optInt("icon_dec_index", -1);
        String resJson = jSONObject.optString("icon_dec_res");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IconMarkBean bean = new Gson().fromJson(resJson, IconMarkBean.class);
        IconDecOption iconDecOption = new IconDecOption(name, bean);
        iconDecOption.decScale = scale;
        iconDecOption.offsetX = offsetX;
        iconDecOption.offsetY = offsetY;
        iconDecOption.index = index;
        return iconDecOption;
    }
}
