package wallpaper;

import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import theme.data.WallpaperItem3;

/**
 * Reads the store's online wallpaper list that is kept on the device, and turns it into items. The
 * list is a JSON object whose "wallpaper" array holds one object per wallpaper ("name", "img_url",
 * "thumb_url", "tags", "recommend", "like_count", "downloads"); a bare array is read the same way.
 * The thumbnail is also the preview that the toolbox's wallpaper row shows.
 */
public final class WallpaperConfigLoader {
    private WallpaperConfigLoader() {
    }

    /** The stored wallpaper list, or null when none has been fetched. */
    public static String readConfig() {
        return WpaperConfigService.getConfigJson();
    }

    /** The wallpapers of the list, in its order; entries without a name are skipped. */
    public static List<WallpaperItem3> parseWallpapers(String config) {
        ArrayList<WallpaperItem3> items = new ArrayList<>();
        try {
            String text = config.trim();
            JSONArray array = text.startsWith("[")
                    ? new JSONArray(text) : new JSONObject(text).optJSONArray("wallpaper");
            if (array == null) {
                return items;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null || object.optString("name").isEmpty()) {
                    continue;
                }
                WallpaperItem3 item = new WallpaperItem3();
                item.id = object.optString("id", object.optString("name"));
                item.name = object.optString("name");
                item.imageUrl = object.optString("img_url");
                item.thumbUrl = object.optString("thumb_url", item.imageUrl);
                item.previewPath = item.thumbUrl;
                item.isRecommended = object.optBoolean("recommend");
                item.likeCount = object.optInt("like_count");
                item.downloads = object.optInt("downloads");
                JSONArray tags = object.optJSONArray("tags");
                if (tags != null) {
                    for (int j = 0; j < tags.length(); j++) {
                        item.tags.add(tags.optString(j));
                    }
                }
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
