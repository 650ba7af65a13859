package util;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;

import com.model.s.launcher.util.UIUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection and file helpers, colour-option helpers, and the purchase records of the prime screen. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    // ---- Files

    /** The file with this name in the app's files folder, or null when there is none. */
    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        return file.isFile() ? file : null;
    }

    /** The file's text (UTF-8), or null when it cannot be read. */
    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- Colour options

    /**
     * Adds to result every combination (in list order) of minSize to maxSize colours taken from
     * candidates at start or later; current holds the colours picked so far.
     */
    public static void collectCombinations(int minSize, int maxSize, List<List<Integer>> result,
            List<Integer> candidates, int start, ArrayList<Integer> current) {
        if (current.size() >= minSize && current.size() <= maxSize) {
            result.add(new ArrayList<>(current));
        }
        if (current.size() >= maxSize) {
            return;
        }
        for (int i = start; i < candidates.size(); i++) {
            current.add(candidates.get(i));
            collectCombinations(minSize, maxSize, result, candidates, i + 1, current);
            current.remove(current.size() - 1);
        }
    }

    public static int defaultColor(ColorStateList colors) {
        return colors.getDefaultColor();
    }

    /**
     * The colour list to take an accent tone from where the system has no palette of its own
     * (before Android 12): the tone itself.
     */
    public static ColorStateList toNeutral(ColorStateList colors) {
        return colors;
    }

    // ---- Prime

    /** Records the one-time purchase of everything (the same flag the theme store keeps). */
    public static void markOneTimePurchased(Context context) {
        context.getSharedPreferences(UIUtil.STORE_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(UIUtil.KEY_PRIME_USER, true).commit();
    }

    /** Records whether the yearly subscription is running, as the store last reported it. */
    public static void setSubscribed(Context context, boolean subscribed) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(UIUtil.KEY_SUBSCRIBED, subscribed).commit();
    }

    /** Prime, bought or earned for today with reward videos. */
    public static boolean isVip(Context context) {
        return UIUtil.isPrimeUser(context);
    }

    // ---- Photo frames

    /** Opens the frame editor for a photo-frame widget. */
    public static void startFrameEdit(Context context, int widgetId, String frameName) {
        Intent intent = new Intent().setClassName(context, "com.dalnorio.lib.landetia.FrameEditActivity");
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("frame_name", frameName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
