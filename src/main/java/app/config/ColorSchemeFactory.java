package app.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The colours of a wallpaper-adapted icon pack, read from the pack's icon_color_adapter.json.
 * A file that can't be read or parsed leaves the scheme empty.
 */
public final class ColorSchemeFactory {
    public final Context context;
    public JSONObject scheme = new JSONObject();

    public ColorSchemeFactory(Context context) {
        this.context = context;
    }

    public void load(File file) {
        try {
            scheme = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            scheme = new JSONObject();
        }
        packName = scheme.optString("pack_name", null);
    }

    /** The name of the colour icon pack that the scheme names ("pack_name"), or null. */
    public String packName;
}
