package app.freestyle2;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A path-themed free style widget (the bundled "love/NAME/" asset folders): its preview, its
 * background layers (pathBackground_1.png, pathBackground_2.png, ...) that are tinted and stacked,
 * the slots' positions, and the icons loaded for its apps. liveData carries the current background.
 */
public final class WidgetModel {
    public final Resources resources;
    public final ArrayList shapePoints = new ArrayList();
    public final ArrayList icons = new ArrayList();
    public final HashMap appList = new HashMap();
    public final HashMap iconCache = new HashMap();
    public final ArrayList placeholders = new ArrayList();
    public final List<String> layers = new ArrayList<>();
    public final MutableLiveData liveData = new MutableLiveData();
    public Bitmap previewBitmap;
    public BitmapDrawable defaultPreview;
    public Drawable cachedBackground;

    public WidgetModel(Context context) {
        this.resources = context.getResources();
    }

    /**
     * Reads the theme's folder: the preview (pathBackground_preview.png, else pathBackground.png)
     * and the names of its background layers in order. A missing folder leaves everything empty.
     */
    public void load(Context context, String name) {
        AssetManager am = context.getAssets();
        String dir = "love/" + name;
        layers.clear();
        try {
            String[] files = am.list(dir);
            if (files != null) {
                Arrays.sort(files);
                for (String file : files) {
                    if (file.startsWith("pathBackground_") && file.endsWith(".png") && !file.equals("pathBackground_preview.png")) {
                        layers.add(file);
                    }
                }
            }
        } catch (IOException ignored) {
        }
        Bitmap preview = decode(am, dir + "/pathBackground_preview.png");
        if (preview == null) {
            preview = decode(am, dir + "/pathBackground.png");
        }
        if (preview != null) {
            defaultPreview = new BitmapDrawable(resources, preview);
            cachedBackground = defaultPreview;
        }
    }

    /** The path when the asset exists, else null. */
    public String hasAsset(AssetManager am, String path) {
        try (InputStream in = am.open(path)) {
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stacks the theme's layers, each tinted with its colour in colors (-1 leaves it as drawn).
     * Gives null when no layer can be read; the result also becomes the cached background.
     */
    public Drawable buildLayered(AssetManager am, String theme, HashMap<String, Integer> colors) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        for (String layer : layers) {
            Bitmap bitmap = decode(am, "love/" + theme + "/" + layer);
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            Integer color = colors == null ? null : colors.get(layer);
            if (color != null && color != -1) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            drawables.add(drawable);
        }
        if (drawables.isEmpty()) {
            return null;
        }
        LayerDrawable layered = new LayerDrawable(drawables.toArray(new Drawable[0]));
        cachedBackground = layered;
        return layered;
    }

    private static Bitmap decode(AssetManager am, String path) {
        try (InputStream in = am.open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
