package recommend;

import android.content.Context;

import app.util3.LauncherUtils;

import adconfig.AppItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recommended apps: the list last read ({@link #items}, adconfig.AppItem) and its copy
 * recommend_data.json in the cache folder.
 */
public final class RecommendCache {
    public static final String FILE_NAME = "recommend_data.json";
    public static final ArrayList items = new ArrayList();

    private RecommendCache() {
    }

    /**
     * Reads a recommended-data list (a JSON array of apps with "package", "title", "icon" and
     * "description") into {@link #items} and gives back the text to store.
     */
    public static String parse(Context context, String data) throws JSONException {
        JSONArray array = new JSONArray(data);
        ArrayList parsed = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.optJSONObject(i);
            if (app != null && app.optString("package").length() > 0) {
                parsed.add(new AppItem(app.optString("package"), app.optString("title"),
                        app.optString("icon"), app.optString("description")));
            }
        }
        synchronized (items) {
            items.clear();
            items.addAll(parsed);
        }
        return array.toString();
    }

    public static File file(Context context) {
        String dir = LauncherUtils.getCacheDirPath(context);
        return dir == null ? null : new File(dir, FILE_NAME);
    }

    public static void save(Context context, String data) throws IOException {
        File file = file(context);
        if (file == null || data == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }
}
