/*
 * Runs one of two background jobs on an AsyncTask, chosen by the constructor used: persisting a
 * bitmap as the home and/or lock wallpaper and rewriting the stored wallpaper metadata, or
 * extracting a zip archive into a directory. The generic Object fields hold different things per
 * job: for persisting, context is the PrefsCache, logTag the wallpaper info, target the bitmap and
 * source the callback; for extraction, source is the zip file, target the destination directory,
 * context the activity and logTag the log tag. doInBackground does the work off the main thread,
 * and onPostExecute then reports to the callback or sends theme broadcasts.
 */
package app.task;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.model.s10.launcher.R;
import com.umeng.analytics.MobclickAgent;

import compat.WallpaperColorCounts;
import app.iconpack.FileSink;
import prefs.WallpaperPreferences;
import app.ralrorel.Analytics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WallpaperTask extends AsyncTask {

    public final Object context;
    public final Object logTag;
    // 0 persists a wallpaper bitmap, any other value extracts a zip archive
    public final int taskType;

    /**
     * In the persist job this starts as the bitmap to set and is replaced by the bitmap read back
     * from the wallpaper manager after a home write; in extraction it is the destination
     * directory.
     */
    public Object target;
    /**
     * Screen to write in the persist job: 0 home, 1 lock, 2 both. The extraction job never reads
     * it.
     */
    public int destination;
    public final Object source;

    /**
     * Builds the extraction job, creating the destination directory up front; if mkdirs fails it
     * only logs, and extraction still runs later against that path.
     */
    public WallpaperTask(String src, String dest, AppCompatActivity activity) {
        this.taskType = 1;
        this.logTag = "ZipExtractorTaskUtil";
        this.destination = 0;

        this.source = new File(src);

        File dstDir = new File(dest);
        this.target = dstDir;
        if (!dstDir.exists()) {
            if (!dstDir.mkdirs()) {
                Log.e("ZipExtractorTaskUtil", "Failed to make directories:" + dstDir.getAbsolutePath());
            }
        }

        this.context = activity;
    }

    /**
     * Streams the input into the sink through 8192-byte buffers and returns the number of bytes
     * handed to the output. On any exception it prints the trace and returns the partial count,
     * which the caller compares with the entry size to detect a short copy. Both buffered streams
     * are closed in every path, which also closes the caller's input stream and sink.
     */
    public static int copy(InputStream inputStream, FileSink fileSink) {
        int myBufSize = 8192;
        byte[] buf = new byte[myBufSize];
        BufferedInputStream bis = new BufferedInputStream(inputStream, myBufSize);
        BufferedOutputStream bos = new BufferedOutputStream(fileSink, myBufSize);
        int readLen;
        int total = 0;
        try {
            while ((readLen = bis.read(buf, 0, myBufSize)) != -1) {
                bos.write(buf, 0, readLen);
                total += readLen;
            }
            // Flushed before returning so the last buffered bytes reach the sink; if the flush
            // throws, the already counted total is still returned.
            bos.flush();
            return total;
        } catch (Exception e) {
            e.printStackTrace();
            return total;
        } finally {
            try {
                bos.close();
            } catch (IOException ignore) {
            }
            try {
                bis.close();
            } catch (IOException ignore) {
            }
        }
    }

    private final void noOp() {
    }

    /**
     * Runs on the main thread with the extracted byte count, or null on failure.
     */
    public void onExtractionFinished(Long result) {
        File fromFile = (File) this.target;
        // Every literal %20 in the destination directory name becomes a space, e.g. a%20b becomes
        // "a b". This runs before the result check, so it also happens after a failed or cancelled
        // extraction. The target field keeps the old path.
        if (fromFile.getName().contains("%20")) {
            String name = fromFile.getName();
            String newname = name.replace("%20", " ");
            File toFile = new File(fromFile.getParent(), newname);
            fromFile.renameTo(toFile);
        }
        // A cancelled or failed (null) extraction sends no broadcasts.
        if (this.isCancelled() || result == null) {
            return;
        }
        // Sends two broadcasts scoped to this app's own package by setPackage, first the
        // uninstalled action and then the installed one.
        Intent intent = new Intent();
        intent.setAction("com.welrovan.themeaction_uninstalled_theme");
        Activity activity = (Activity) this.context;
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction("com.welrovan.themeaction_installed_theme");
        intent2.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent2);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        switch (this.taskType) {
            case 0:
                Object[] voidArr = args; // Kotlin callers pass execute() an Object[]
                // Maps destination to WallpaperManager flag bits: 0 (home) gives 1, the system
                // flag; 1 (lock) gives 2, the lock flag; any other value gives 3, both.
                int which = this.destination == 0 ? 1 : (this.destination == 1 ? 2 : 3);
                ImageWallpaperInfo wallpaperInfo = (NetworkWallpaperInfo) this.logTag;
                boolean success = false;
                int wallpaperId = 0;
                Bitmap wallpaperBitmap = (Bitmap) this.target;
                PrefsCache prefsCache = (PrefsCache) this.context;
                // With no bitmap nothing is written, wallpaperId stays 0 and the job returns
                // FALSE.
                if (wallpaperBitmap != null) {
                    int wallpaperId1 = 0;
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Compresses to lossless PNG in memory and passes the bytes to setStream. If
                    // compression fails it falls back to setBitmap. An IOException from either
                    // call leaves the id at 0.
                    if (wallpaperBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        try {
                            WallpaperColorCounts counts = (WallpaperColorCounts) prefsCache.prefsWriter;
                            byte[] bytes = outputStream.toByteArray();
                            wallpaperId1 = counts.setStream(new ByteArrayInputStream(bytes), true, which);
                        } catch (IOException ex) {
                            Log.e("WallpaperPersister", "unable to write stream to wallpaper manager");
                        }
                    } else {
                        Log.e("WallpaperPersister", "unable to compress wallpaper");
                        try {
                            wallpaperId1 = ((WallpaperColorCounts) prefsCache.prefsWriter).setBitmap(wallpaperBitmap, which, true);
                        } catch (IOException ex) {
                            Log.e("WallpaperPersister", "unable to set wallpaper");
                        }
                    }
                    wallpaperId = wallpaperId1;
                } else {
                    Log.e("WallpaperPersister", "Both the wallpaper bitmap and input stream are null so we're unable to set any kind of wallpaper here.");
                }
                // A positive id means the wallpaper was set. Only then is the stored metadata
                // rewritten and TRUE returned.
                if (wallpaperId > 0) {
                    ImageWallpaperInfo imageWallpaperInfo = wallpaperInfo;
                    // For a home-only write while presentation mode is 2 (N and later), the
                    // current home attribution lines, action URL, label, icon and collection id
                    // are copied to the lock keys, and the system's lock wallpaper id is recorded.
                    // This must run before the home branch below clears those home keys.
                    if (this.destination == 0) {
                        WallpaperPreferences wallpaperPreferences = (WallpaperPreferences) prefsCache.editors;
                        SharedPreferences sharedPreferences0 = wallpaperPreferences.prefs;
                        if (sharedPreferences0.getInt("wallpaper_presentation_mode", 1) == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wallpaperPreferences.setLockAttributions(Arrays.asList(new String[]{sharedPreferences0.getString("home_wallpaper_attribution_line_1", null), sharedPreferences0.getString("home_wallpaper_attribution_line_2", null), sharedPreferences0.getString("home_wallpaper_attribution_line_3", null)}));
                            wallpaperPreferences.prefs.edit().putString("lock_wallpaper_action_url", wallpaperPreferences.prefs.getString("home_wallpaper_action_url", null)).apply();
                            String labelName = wallpaperPreferences.prefs.getString("home_wallpaper_action_label", null);
                            // Label and icon are stored as resource names, so each name is turned
                            // back into an id before being stored under the lock key.
                            // getIdentifier gives 0 for an unknown name, and a missing name also
                            // gives 0.
                            int labelId = labelName == null ? 0 : wallpaperPreferences.context.getResources().getIdentifier(labelName, "string", wallpaperPreferences.context.getPackageName());
                            wallpaperPreferences.putResourceName(labelId, "lock_wallpaper_action_label");
                            String iconName = wallpaperPreferences.prefs.getString("home_wallpaper_action_icon", null);
                            int iconId = iconName == null ? 0 : wallpaperPreferences.context.getResources().getIdentifier(iconName, "drawable", wallpaperPreferences.context.getPackageName());
                            wallpaperPreferences.putResourceName(iconId, "lock_wallpaper_action_icon");
                            String s = wallpaperPreferences.prefs.getString("home_wallpaper_collection_id", null);
                            wallpaperPreferences.prefs.edit().putString("lock_wallpaper_collection_id", s).apply();
                            // The lock id is read from the system with flag 2 rather than reusing
                            // the new wallpaperId, which belongs to the home screen here.
                            int lockWallpaperId = ((WallpaperColorCounts) prefsCache.prefsWriter).getWallpaperId(2);
                            wallpaperPreferences.localPrefs.edit().putInt("lock_wallpaper_id", lockWallpaperId).apply();
                        }
                    }
                    int mode = this.destination;
                    // Home branch, for destination 0 or 2. It deletes the old backing file, clears
                    // every home key in both preference files, then stores the new id and fresh
                    // metadata.
                    if (mode == 0 || mode == 2) {
                        WallpaperPreferences wallpaperPreferences = (WallpaperPreferences) prefsCache.editors;
                        SharedPreferences sharedPreferences = wallpaperPreferences.localPrefs;
                        String backingFile = sharedPreferences.getString("home_wallpaper_backing_file", null);
                        if (!TextUtils.isEmpty(backingFile)) {
                            new File(backingFile).delete();
                        }
                        wallpaperPreferences.prefs.edit().remove("home_wallpaper_attribution_line_1").remove("home_wallpaper_attribution_line_2").remove("home_wallpaper_attribution_line_3").remove("home_wallpaper_action_url").remove("home_wallpaper_action_label").remove("home_wallpaper_action_icon").remove("home_wallpaper_hash_code").apply();
                        sharedPreferences.edit().remove("home_wallpaper_package_name").remove("home_wallpaper_id").remove("home_wallpaper_remote_id").remove("home_wallpaper_service_name").remove("home_wallpaper_base_image_url").remove("home_wallpaper_backing_file").apply();
                        // The new home id is stored only on N and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wallpaperPreferences.localPrefs.edit().putInt("home_wallpaper_id", wallpaperId).apply();
                        }
                        ((WallpaperManager) prefsCache.prefs).forgetLoadedWallpaper();
                        WallpaperManager wallpaperManager = ((WallpaperColorCounts) prefsCache.prefsWriter).wallpaperManager;
                        Object obj = wallpaperManager;
                        // If reading the current drawable throws, the built-in drawable is used.
                        // The cast below requires a BitmapDrawable either way.
                        try {
                            obj = wallpaperManager.getDrawable();
                        } catch (Exception ex) {
                            obj = wallpaperManager.getBuiltInDrawable();
                        }
                        this.target = ((BitmapDrawable) obj).getBitmap();
                        // The hash of the bitmap actually installed, not the one passed in, is
                        // stored as the home hash code.
                        long h = Analytics.hashBitmap((Bitmap) this.target);
                        WallpaperColorWrap.b((Bitmap) this.target);
                        WallpaperPreferences wallpaperPreferences1 = (WallpaperPreferences) prefsCache.editors;
                        wallpaperPreferences1.prefs.edit().putLong("home_wallpaper_hash_code", h).apply();
                        Context context = prefsCache.context;
                        List<String> list = imageWallpaperInfo.b(context);
                        SharedPreferences.Editor editor = wallpaperPreferences1.prefs.edit();
                        // At most three attribution lines are stored and extra lines are dropped.
                        // Lines the list lacks stay absent, because the clear above removed them.
                        if (list.size() > 0) {
                            editor.putString("home_wallpaper_attribution_line_1", (String) list.get(0));
                        }
                        if (list.size() > 1) {
                            editor.putString("home_wallpaper_attribution_line_2", (String) list.get(1));
                        }
                        if (list.size() > 2) {
                            editor.putString("home_wallpaper_attribution_line_3", (String) list.get(2));
                        }
                        editor.apply();
                        // Resets the action data to the local-image defaults: no base image URL,
                        // no action URL, the explore label and icon, the image collection id and
                        // no remote id.
                        wallpaperPreferences1.localPrefs.edit().putString("home_wallpaper_base_image_url", null).apply();
                        wallpaperPreferences1.prefs.edit().putString("home_wallpaper_action_url", null).apply();
                        wallpaperPreferences1.putResourceName(R.string.explore, "home_wallpaper_action_label");
                        wallpaperPreferences1.putResourceName(R.drawable.ic_explore_24px, "home_wallpaper_action_icon");
                        wallpaperPreferences1.prefs.edit().putString("home_wallpaper_collection_id", context.getString(R.string.image_wallpaper_collection_id)).apply();
                        wallpaperPreferences1.localPrefs.edit().putString("home_wallpaper_remote_id", null).apply();
                        WallpaperPreferences wallpaperPreferences2 = (WallpaperPreferences) prefsCache.editors;
                        SharedPreferences sharedPreferences1 = wallpaperPreferences2.localPrefs;
                        // Records the first apply date only while the stored value is 0, as an
                        // integer of the form yyyyMMdd computed in UTC. Later applies leave it
                        // unchanged.
                        if (sharedPreferences1.getInt("first_wallpaper_apply_date_since_setup", 0) == 0) {
                            Calendar utcToday = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                            sharedPreferences1.edit().putInt("first_wallpaper_apply_date_since_setup", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(utcToday.getTime()))).apply();
                        }
                        if (TextUtils.isEmpty((String) null)) {
                            String.valueOf(h);
                        }
                        // After a home write the presentation mode becomes 1, so the lock-copy
                        // step above runs again only once mode 2 has been stored again.
                        wallpaperPreferences1.prefs.edit().putInt("wallpaper_presentation_mode", 1).apply();
                    }
                    // Lock branch, for destination 1 or 2. With 2 both branches run, home first.
                    if (this.destination == 1 || this.destination == 2) {
                        WallpaperPreferences wallpaperPreferences3 = (WallpaperPreferences) prefsCache.editors;
                        SharedPreferences sharedPreferences2 = wallpaperPreferences3.localPrefs;
                        String backingFile = sharedPreferences2.getString("lock_wallpaper_backing_file", null);
                        if (!TextUtils.isEmpty(backingFile)) {
                            new File(backingFile).delete();
                        }
                        wallpaperPreferences3.prefs.edit().remove("lock_wallpaper_attribution_line_1").remove("lock_wallpaper_attribution_line_2").remove("lock_wallpaper_attribution_line_3").remove("lock_wallpaper_action_url").remove("lock_wallpaper_action_label").remove("lock_wallpaper_action_icon").remove("lock_wallpaper_collection_id").remove("lock_wallpaper_hash_code").apply();
                        sharedPreferences2.edit().remove("lock_wallpaper_id").remove("lock_wallpaper_backing_file").remove("lock_wallpaper_remote_id").apply();
                        WallpaperPreferences wallpaperPreferences4 = (WallpaperPreferences) prefsCache.editors;
                        // Unlike the home id, the lock id is stored on every SDK level.
                        wallpaperPreferences4.localPrefs.edit().putInt("lock_wallpaper_id", wallpaperId).apply();
                        Context context = prefsCache.context;
                        // The lock attribution comes from the same wallpaper info as home,
                        // evaluated with the cache's context.
                        wallpaperPreferences4.setLockAttributions(imageWallpaperInfo.b(context));
                        wallpaperPreferences4.prefs.edit().putString("lock_wallpaper_action_url", null).apply();
                        wallpaperPreferences4.putResourceName(R.string.explore, "lock_wallpaper_action_label");
                        wallpaperPreferences4.putResourceName(R.drawable.ic_explore_24px, "lock_wallpaper_action_icon");
                        wallpaperPreferences4.prefs.edit().putString("lock_wallpaper_collection_id", context.getString(R.string.image_wallpaper_collection_id)).apply();
                        wallpaperPreferences4.localPrefs.edit().putString("lock_wallpaper_remote_id", null).apply();
                        WallpaperPreferences wallpaperPreferences5 = (WallpaperPreferences) prefsCache.editors;
                        SharedPreferences sharedPreferences3 = wallpaperPreferences5.localPrefs;
                        if (sharedPreferences3.getInt("first_wallpaper_apply_date_since_setup", 0) == 0) {
                            Calendar utcToday = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                            sharedPreferences3.edit().putInt("first_wallpaper_apply_date_since_setup", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(utcToday.getTime()))).apply();
                        }
                        // Reads the lock wallpaper file back (flag 2) to hash it. A failure to
                        // open or decode it only leaves the lock hash unset and does not affect
                        // the result.
                        Bitmap bitmap = null;
                        ParcelFileDescriptor parcelFileDescriptor = null;

                        try {
                            parcelFileDescriptor = ((WallpaperColorCounts) prefsCache.prefsWriter).getWallpaperFile(2);
                        } catch (Exception ex) {
                        }
                        if (parcelFileDescriptor != null) {
                            Object inputStream = null;
                            try {
                                // The stream and the descriptor are closed separately, the stream
                                // in finally and the descriptor after decoding.
                                inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                bitmap = BitmapFactory.decodeStream((InputStream) inputStream);
                                parcelFileDescriptor.close();
                            } catch (Exception ex) {
                                Log.e("WallpaperPersister", "IO exception when closing the file descriptor.");
                            } finally {
                                if (inputStream != null) {
                                    try {
                                        ((InputStream) inputStream).close();
                                    } catch (IOException ex) {
                                        Log.e("WallpaperPersister", "IO exception when closing the input stream for the lock screen WP.");
                                    }
                                }
                            }
                            if (bitmap != null) {
                                long h = Analytics.hashBitmap(bitmap);
                                wallpaperPreferences5.prefs.edit().putLong("lock_wallpaper_hash_code", h).apply();
                            }
                        }
                    }
                    ((WallpaperPreferences) prefsCache.editors).localPrefs.edit().remove("daily_rotation_timestamps").remove("daily_wallpaper_enabled_timestamp").apply();
                    success = true;
                }
                if (success) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                Object[] voidArr2 = args;
                long zipLength = 0;
                ZipFile zipFile = null;

                try {
                    zipFile = new ZipFile((File) this.source);
                    // Sums the declared uncompressed sizes, skipping entries whose size is unknown
                    // (-1), and publishes [0, total] before any copying. The total is narrowed to
                    // int, so a sum above Integer.MAX_VALUE wraps.
                    long uncompressedSize = 0L;
                    Enumeration allZip = zipFile.entries();

                    while (allZip.hasMoreElements()) {
                        ZipEntry entry = (ZipEntry) allZip.nextElement();
                        if (entry.getSize() >= 0) {
                            uncompressedSize += entry.getSize();
                        }
                    }
                    Integer[] progress = new Integer[]{0, (int) uncompressedSize};
                    this.publishProgress(progress);

                    // A second enumeration starts again from the first entry for the copy pass.
                    Enumeration zipEntries = zipFile.entries();

                    ZipEntry entry;
                    while (true) {
                        // After the last entry the zip is closed and the loop ends, returning the
                        // byte total.
                        if (!zipEntries.hasMoreElements()) {
                            try {
                                zipFile.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                        entry = (ZipEntry) zipEntries.nextElement();
                        File toDir = (File) this.target;
                        String entryName;
                        File toFile;
                        File entryFile;
                        try {
                            entryName = entry.getName();
                            // Each entry's canonical path must start with the canonical
                            // destination path plus a separator. An entry such as ../x resolves
                            // outside, throws, and is skipped without stopping the remaining
                            // entries.
                            entryFile = new File(toDir, entryName);
                            String canonicalPath = entryFile.getCanonicalPath();
                            if (!canonicalPath.startsWith(toDir.getCanonicalPath() + File.separator)) {
                                throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath);
                            }
                        } catch (SecurityException ex) {
                            continue;
                        }
                        // Directory entries are not created themselves; missing parents are made
                        // as each file needs them.
                        if (!entry.isDirectory()) {
                            String name = entry.getName();
                            toFile = new File(toDir, name);
                            if (!toFile.getParentFile().exists()) {
                                Log.e((String) this.logTag, "make=" + toFile.getParentFile().getAbsolutePath());
                                toFile.getParentFile().mkdirs();
                            }
                            // copy closes this entry stream and the sink, so nothing stays open
                            // per entry.
                            InputStream entryStream = zipFile.getInputStream(entry);
                            FileSink sink = new FileSink(this, toFile, 0);
                            int copied = copy(entryStream, sink);
                            sink.close();
                            // When the entry declares a size, any mismatch deletes the partial
                            // file and aborts the whole extraction through the catch below.
                            // Entries of unknown size are accepted as copied.
                            if (entry.getSize() >= 0 && copied != entry.getSize()) {
                                toFile.delete();
                                throw new IOException("Incomplete copy of zip entry " + name);
                            }
                            // The returned total counts bytes actually written, so it can differ
                            // from the published total when some sizes were unknown.
                            zipLength += copied;
                        }
                    }

                    return Long.valueOf(zipLength);
                } catch (Exception ex) {
                    try {
                        try {
                            MobclickAgent.reportError((Activity) this.context, "zip\u683c\u5f0f\u8f6c\u6362\u6709\u95ee\u9898 " + zipFile.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ex.printStackTrace();
                    } finally {
                        if (zipFile != null) {
                            try {
                                zipFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return null;
                }
        }
    }

    @Override
    public void onPostExecute(Object o) {
        switch (this.taskType) {
            case 0:
                // The persist job always returns a Boolean, so this unboxing gets TRUE or FALSE.
                boolean succeeded = (Boolean) o;
                SetWallpaperCallback callback = (SetWallpaperCallback) this.source;
                // The callback is notified before the registry's item list is read.
                if (succeeded) {
                    callback.onSuccess();
                    ArrayList items = ((WallpaperRegistry) ((PrefsCache) this.context).pendingEdits).items;
                    if (items.size() > 0) {
                        items.get(0).getClass();
                        throw new ClassCastException();
                    }
                } else {
                    // On failure onError gets null, so the callback receives no exception detail.
                    callback.onError(null);
                }
                return;
            default:
                // Extraction results, including null on failure, go to onExtractionFinished.
                this.onExtractionFinished((Long) o);
        }
    }

    @Override
    public void onProgressUpdate(Object[] progress) {
        // The extraction job receives the published [done, total] pair but does nothing with it;
        // any other job uses the default handling.
        switch(this.taskType) {
            case 1:
                Integer[] progress1 = (Integer[]) progress;
                break;
            default:
                super.onProgressUpdate(progress);
        }
    }

    @Override
    public void onPreExecute() {
        // No setup is needed before extraction; the persist job uses the default.
        switch (this.taskType) {
            case 1:
                break;
            default:
                super.onPreExecute();
        }

    }

    /**
     * Builds the persist job. The callback stored in source runs on the main thread from
     * onPostExecute, and destination picks home (0), lock (1) or both (2).
     */
    public WallpaperTask(PrefsCache prefsCache, NetworkWallpaperInfo info, Bitmap bitmap, int destination, SetWallpaperCallback callback) {
        this.taskType = 0;
        this.context = prefsCache;
        this.logTag = info;
        this.target = bitmap;
        this.destination = destination;
        this.source = callback;
    }

    /**
     * Static helper that lets any class holding a task reference call the protected
     * publishProgress on it.
     */
    public static void publishProgressFrom(WallpaperTask task, Object[] progress) {
        task.publishProgress(progress);
    }

}
