package app.util3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File, toast and event helpers of the launcher, and the packed-date field readers. The particle
 * factories of the live wallpapers extend it.
 */
public class LauncherUtils {
    static final String TAG = "LauncherUtils";

    public LauncherUtils() {
    }

    // ---- Events

    /** Records a usage event (no analytics service is linked into this build: it is logged). */
    public static void logEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    // ---- Toasts and alerts

    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    /** A notice to the user: kind 1 stays long, any other kind short. */
    public static Toast createAlert(Context context, int kind, CharSequence text) {
        return Toast.makeText(context, text, kind == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * On Android 7.x a toast whose window token went stale throws from its handler; this wraps
     * the toast's handler so that such a failure is dropped.
     */
    public static void fixToastHandler(Toast toast) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N && Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception e) {
            Log.w(TAG, "toast handler not wrapped", e);
        }
    }

    static final class SafeHandler extends Handler {
        private final Handler inner;

        SafeHandler(Handler inner) {
            super(inner.getLooper());
            this.inner = inner;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (RuntimeException e) {
                Log.w(TAG, "toast failed", e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            inner.handleMessage(msg);
        }
    }

    // ---- Screens

    /** Opens the theme store's search on its "theme" or "wallpaper" tab. */
    public static void openThemeSearch(Context context, String tab) {
        Intent intent = new Intent().setClassName(context, "com.welrovan.theme.store.ThemeSearchMainActivity");
        intent.putExtra("extra_tab", tab);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // ---- Super folders

    public static boolean isSuperFolderSwipeOpenGesture(Context context, int folderId) {
        return context.getSharedPreferences("super_folder_pref_name", Context.MODE_PRIVATE)
                .getBoolean("super_folder_swipe_gesture_" + folderId, false);
    }

    // ---- Icon studio

    /** Folder of the icon packs made in the studio: one folder per pack, with configs.json. */
    public static String getIconConfigDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath() + "/icon_studio/configs";
    }

    public static boolean configExists(Context context, String configFolder) {
        return new File(getIconConfigDir(context) + "/" + configFolder + "/configs.json").exists();
    }

    // ---- Files

    /** The external cache folder, or the internal one when there is no external storage. */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** Copies a file, or a folder with everything in it. */
    public static void copyFileRecursive(File from, File to) throws IOException {
        if (from.isDirectory()) {
            if (!to.isDirectory() && !to.mkdirs()) {
                throw new IOException("Cannot create " + to);
            }
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyFileRecursive(child, new File(to, child.getName()));
                }
            }
            return;
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    /** Copies a picked document (for example a zip from the file picker) to a file. */
    public static void copyMediaFiles(Context context, DocumentFile source, File dest) throws IOException {
        if (source == null) {
            throw new IOException("No source");
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(source.getUri());
             OutputStream out = new FileOutputStream(dest)) {
            if (in == null) {
                throw new IOException("Cannot open " + source.getUri());
            }
            copy(in, out);
        }
    }

    /** Unpacks a zip into a folder. */
    public static void unzipFile(File zip, String targetDir) throws IOException {
        File target = new File(targetDir);
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("Cannot create " + target);
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                String root = target.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                if (!outPath.equals(root) && !outPath.startsWith(root + File.separator)) {
                    throw new IOException("Entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.isDirectory()) {
                        parent.mkdirs();
                    }
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(in, os);
                    }
                }
                in.closeEntry();
            }
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    public static void closeInputQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // ---- Packed dates: year in the bits from 36 up, month in bits 28-35, day in bits 21-27

    public static int extractBits36(long packed) {
        return (int) (packed >> 36);
    }

    public static int extractBits28(long packed) {
        return (int) ((packed >> 28) & 0xFF);
    }

    /** The middle field (bits 28-35), the same one as extractBits28. */
    public static int extractMiddleBits(long packed) {
        return (int) ((packed >> 28) & 0xFF);
    }

    public static int extractOffset21(long packed) {
        return (int) ((packed >> 21) & 0x7F);
    }

    // ---- Icon studio pack list

    /**
     * The packs that the icon studio lists: first the built-in ones (asset folders holding a
     * configs.json), then the user's, one folder each under getIconConfigDir with a configs.json,
     * by name. Each config's title is its folder's name.
     */
    public static java.util.List<com.galnerel.edit.studio.bean.IconConfig> listIconConfigs(Context context) throws IOException {
        java.util.List<com.galnerel.edit.studio.bean.IconConfig> result = new java.util.ArrayList<>();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String[] assetNames = context.getAssets().list("");
        if (assetNames != null) {
            // the first path segment: some asset managers list the files below the root too
            java.util.Set<String> folders = new java.util.LinkedHashSet<>();
            for (String name : assetNames) folders.add(name.split("/")[0]);
            for (String name : folders) {
                String text;
                try (InputStream in = context.getAssets().open(name + "/configs.json")) {
                    text = new String(readAll(in), java.nio.charset.StandardCharsets.UTF_8);
                } catch (IOException notAPack) {
                    continue;
                }
                com.galnerel.edit.studio.bean.IconConfig config = gson.fromJson(text, com.galnerel.edit.studio.bean.IconConfig.class);
                config.setTitle(name);
                result.add(config);
            }
        }
        File[] folders = new File(getIconConfigDir(context)).listFiles();
        if (folders != null) {
            java.util.Arrays.sort(folders);
            for (File folder : folders) {
                File file = new File(folder, "configs.json");
                if (!file.isFile()) continue;
                String text;
                try (InputStream in = new FileInputStream(file)) {
                    text = new String(readAll(in), java.nio.charset.StandardCharsets.UTF_8);
                }
                com.galnerel.edit.studio.bean.IconConfig config = gson.fromJson(text, com.galnerel.edit.studio.bean.IconConfig.class);
                if (config == null) config = new com.galnerel.edit.studio.bean.IconConfig();
                config.setTitle(folder.getName());
                result.add(config);
            }
        }
        return result;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    /**
     * The background chosen for super folder folderId (stored as JSON under
     * super_folder_pref_name/super_folder_bg_<id> by its settings screen); null when none is stored or
     * the stored text can't be read.
     */
    public static com.model.s.launcher.folder.SuperFolderBgItem getSuperFolderBgItem(Context context, int folderId) {
        String json = context.getSharedPreferences("super_folder_pref_name", Context.MODE_PRIVATE)
                .getString("super_folder_bg_" + folderId, null);
        if (json == null || json.isEmpty()) return null;
        try {
            return new com.google.gson.Gson().fromJson(json, com.model.s.launcher.folder.SuperFolderBgItem.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    // ---- Particle layouts (the live wallpapers' particle factories override these)

    /** The particle laid out for an effect; by default the plain one of createDefaultLayout. */
    public app.animation2.ParticleBase createLayout(int[] resA, int[] resB, int[] resC, int animationType, int[] nums) {
        return createDefaultLayout(resA, resB, resC);
    }

    /** The particle laid out when no effect is given: a SimpleParticle of the three resource lists. */
    public app.animation2.ParticleBase createDefaultLayout(int[] resA, int[] resB, int[] resC) {
        return new app.animation2.SimpleParticle(resA, resB, resC);
    }

    private static final long MAX_DURATION_NANOS = 4611686018426999999L;
    private static final long MAX_DURATION_MILLIS = Long.MAX_VALUE / 2;

    /**
     * A length of time in the given unit as the raw long of kotlin.time.Duration (see
     * duration.TimeDuration): nanoseconds while they fit, else milliseconds, capped at infinite.
     */
    public static long longToDuration(long value, kotlin.time.DurationUnit unit) {
        java.util.concurrent.TimeUnit timeUnit = java.util.concurrent.TimeUnit.valueOf(unit.name());
        long maxInUnit = timeUnit.convert(MAX_DURATION_NANOS, java.util.concurrent.TimeUnit.NANOSECONDS);
        if (value >= -maxInUnit && value <= maxInUnit) {
            return timeUnit.toNanos(value) << 1;
        }
        long millis = Math.max(-MAX_DURATION_MILLIS, Math.min(MAX_DURATION_MILLIS, timeUnit.toMillis(value)));
        return (millis << 1) + 1;
    }

    /** longToDuration of an int value. */
    public static long intToDuration(int value, kotlin.time.DurationUnit unit) {
        return longToDuration(value, unit);
    }

    /**
     * The feedback server's replies (the feedback screen's statusString): a JSON array of entries,
     * as the screen's encode writes them.
     */
    public static java.util.ArrayList<feedback.FeedItem> parseMessages(String json) {
        return new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<feedback.FeedItem>>() { }.getType());
    }

    /**
     * The server's replies that the feedback service broadcasts (GetFeedBackService.ACTION_FEEDBACK_DATA):
     * the same JSON array, each reply with its time in milliseconds.
     */
    public static java.util.ArrayList<feedback.FeedItem> parseMessagesWithTime(String json) {
        return parseMessages(json);
    }

    /**
     * The quick switch for a key of AppUtils2.getSwitchKeys, with the icons and the state observer
     * that its class expects from its maker: "airplane" and "bluetooth" follow their system broadcasts
     * (ActionReceiver kinds 9 and 10), "vibrate" is the ringer's vibrate mode, any other key the
     * screen brightness. The resources hold no airplane icons: the plain switch icon stands for both
     * of its states.
     */
    public static app.quickswitch.QuickSwitchBase createSwitch(android.app.Activity activity, String key) {
        if ("airplane".equals(key)) {
            app.settings.quick.SystemSwitch airplane = new app.settings.quick.SystemSwitch(activity, 0);
            airplane.iconResIds = new int[]{com.model.s10.launcher.R.drawable.ic_switch, com.model.s10.launcher.R.drawable.ic_switch};
            airplane.observer = new app.receiver.ActionReceiver(airplane, 9);
            airplane.label = key;
            return airplane;
        }
        if ("bluetooth".equals(key)) {
            app.settings.quick.SystemSwitch bluetooth = new app.settings.quick.SystemSwitch(activity, 1);
            bluetooth.iconResIds = new int[]{com.model.s10.launcher.R.drawable.ic_bluetooth_close, com.model.s10.launcher.R.drawable.ic_bluetooth_open};
            bluetooth.observer = new app.receiver.ActionReceiver(bluetooth, 10);
            bluetooth.label = key;
            return bluetooth;
        }
        if ("vibrate".equals(key)) {
            return new app.settings.quick.IconSwitcher(activity, 0);
        }
        return new app.settings.quick.SystemSwitch(activity);
    }
}
