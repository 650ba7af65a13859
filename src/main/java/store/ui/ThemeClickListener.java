/*
 * Runs one of five jobs picked by kind, casting target and payload to the types that kind needs.
 * The jobs are: decode a file and set it as the system wallpaper, put a bitmap on an ImageHolder's
 * view, update a folder background, copy a stream into a private cache file, or copy themes
 * through ThemeSelectFragment. Each kind must be paired with matching argument types, or the casts
 * throw ClassCastException.
 */
package store.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.Log;
import android.view.WindowManager;

import app.widget2.ErrorLogger;
import app.widget2.ImageHolder;

import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.util.WallpaperUtils;
import com.model.s.launcher.folder.FolderSuperLayout;
import com.model.s.launcher.folder.SuperFolderBgItem;
import com.model.s.launcher.guide.ThemeSelectFragment;

import viewtask.ViewPostTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ThemeClickListener implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ThemeClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MineThemeView themeView = (MineThemeView) target;
                String path = (String) payload;
                Bitmap bitmap = null;
                // Decode failures, including running out of memory, are swallowed. They leave
                // bitmap null, and that null is still passed on to cropWallpaperBitmap.
                try {
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception e) {
                }
                Context viewContext = themeView.context;
                // The suggested size from the resources and the window manager drives both the
                // crop and the set call, and is then saved.
                PointF suggest = WallpaperUtils.getWallpaperSuggest(viewContext.getResources(),
                        (WindowManager) viewContext.getSystemService(Context.WINDOW_SERVICE));
                WallpaperUtils.realSetWallpaper(viewContext,
                        WallpaperUtils.cropWallpaperBitmap(bitmap, suggest, null), suggest);
                WallpaperUtils.saveSuggestWallpaperDimension(viewContext);
                // The ViewPostTask (kind 2) is posted to the view, so the follow-up runs on its UI
                // thread after the wallpaper is set.
                themeView.post(new ViewPostTask(themeView, 2));
                return;
            }
            case 1:
                ((ImageHolder) target).imageView.setImageBitmap(
                        (Bitmap) payload);
                return;
            case 2:
                ((FolderSuperLayout) target).updateBgFilePath(
                        (SuperFolderBgItem) payload);
                return;
            case 3:
                // Kind 3 copies the whole stream into the file wallpaper_cache inside the app's
                // private "image" directory, replacing any old copy.
                Context context = (Context) target;
                InputStream inputStream = (InputStream) payload;
                FileOutputStream fos2 = null;
                try {
                    try {
                        File cacheDir = new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE);
                        File cacheFile = new File(cacheDir, "wallpaper_cache");

                        // 1. ✅ 确保目录存在
                        if (!cacheDir.exists()) {
                            // If the directory cannot be made, the method returns before any
                            // write. The finally block still runs, but fos2 is still null.
                            boolean success = cacheDir.mkdirs();
                            if (!success) {
                                Log.e("z6.x", "创建缓存目录失败：" + cacheDir.getAbsolutePath());
                                return;
                            }
                        }

                        // 2. ✅ 如果旧文件存在，先删除
                        if (cacheFile.exists()) {
                            try {
                                // If the delete fails, createNewFile returns false. The
                                // FileOutputStream below still truncates the file, so the content
                                // is replaced either way.
                                cacheFile.delete();
                            } catch (Throwable e) {
                                ErrorLogger.logError(e);
                            }
                        }

                        // 3. ✅ 重新创建空文件
                        cacheFile.createNewFile();

                        // 4. ✅ 写入流
                        try {
                            fos2 = new FileOutputStream(cacheFile);
                            try {
                                // Reads at most 4096 bytes at a time until read returns -1. A
                                // 10,000-byte stream can arrive as 4096, 4096 and 1808.
                                byte[] buffer = new byte[4096];
                                int len;
                                while ((len = inputStream.read(buffer)) != -1) {
                                    fos2.write(buffer, 0, len);
                                }
                                fos2.flush();
                                cacheFile.getAbsolutePath();
                            } catch (Exception e2) {
                                Log.e("z6.x", "保存壁纸缓存失败", e2);
                                // A failed copy deletes the partial file, so no truncated cache is
                                // left.
                                cacheFile.delete();
                            }
                        } catch (Exception e2) {
                            // ignore
                        }

                    } catch (IOException e) {
                        Log.e("z6.x", "保存壁纸缓存失败", e);
                    }
                    // reset rewinds the stream to its mark so it can be read again after this
                    // copy. On a stream without mark support it throws, and the outer catch
                    // swallows that.
                    inputStream.reset();
                } catch (Throwable e) {
                    // ignore
                } finally {
                    // Only the output file is closed here; the input stream is left open for
                    // whoever passed it in.
                    if (fos2 != null) {
                        try {
                            fos2.close();
                        } catch (Exception e3) {
                            // ignore
                        }
                    }
                }
                return;

            default:
                // Any other kind hands the fragment and context to ThemeSelectFragment.copyThemes.
                ThemeSelectFragment.copyThemes(
                        (ThemeSelectFragment) target,
                        (Context) payload);
                return;
        }
    }
}
