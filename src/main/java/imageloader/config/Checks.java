package imageloader.config;

import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.Map;
import java.util.Random;

/**
 * Null checks, the layout-key tables of the data-binding mappers, file checks, a random sample
 * for particle positions and the size and click setup of freestyle widget items.
 */
public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Throws NullPointerException when value is null. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Puts two layout keys with their layout ids into map. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void put(int firstLayout, Map map, String firstKey, int secondLayout, String secondKey) {
        map.put(firstKey, firstLayout);
        map.put(secondKey, secondLayout);
    }

    @SuppressWarnings("rawtypes")
    public static void putPairs(int firstLayout, Map map, String firstKey, int secondLayout, String secondKey) {
        put(firstLayout, map, firstKey, secondLayout, secondKey);
    }

    @SuppressWarnings("rawtypes")
    public static void putLayoutPair(int firstLayout, Map map, String firstKey, int secondLayout, String secondKey) {
        put(firstLayout, map, firstKey, secondLayout, secondKey);
    }

    @SuppressWarnings("rawtypes")
    public static void registerLayouts(int firstLayout, Map map, String firstKey, int secondLayout, String secondKey) {
        put(firstLayout, map, firstKey, secondLayout, secondKey);
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * A uniform sample in [-offset, scale - offset): (random, 2, 1) gives a value in [-1, 1), the
     * fraction of a range on either side of the centre.
     */
    public static float sampleGaussian(Random random, float scale, float offset) {
        return random.nextFloat() * scale - offset;
    }

    /**
     * Sizes a freestyle item view to width by height, scales it and routes its clicks to listener.
     */
    public static void applyItemLayout(View view, float scale, int width, int height, View.OnClickListener listener) {
        view.setScaleX(scale);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setOnClickListener(listener);
    }

    /** Sizes the "add" item of a freestyle widget, routes its clicks to listener and gives it id. */
    public static void applyAddItemLayout(int width, int height, View view, View.OnClickListener listener, int id) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setOnClickListener(listener);
        view.setId(id);
    }

    /**
     * The preview of a free style widget's item adapter when it has no picture of its own (no
     * path theme, or one without a preview): the free style widget's bundled preview.
     */
    public static void loadPreview(app.freestyle2.DialogLauncher adapter, android.widget.ImageView imageView) {
        imageView.setImageResource(com.model.s10.launcher.R.drawable.widget_preview_freestyle);
    }
}
