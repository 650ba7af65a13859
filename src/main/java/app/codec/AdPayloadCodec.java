package app.codec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.lazy.LazyValue;
import kotlin.jvm.functions.Function0;
import theme.data.ThemeDataBean;

/** Small helpers of the store and editor: lazy values, the theme detail screen, zip unpacking. */
public final class AdPayloadCodec {
    private AdPayloadCodec() {
    }

    /** A value that the factory makes on its first read. */
    public static LazyValue createLazy(Function0<?> initializer) {
        return new LazyValue(initializer);
    }

    /** Opens the store's detail screen of one theme (extra "theme_data", as the screen reads it). */
    public static void openThemeDetail(Context context, ThemeDataBean bean) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(),
                "com.welrovan.theme.store.ThemeDetailActivity"));
        intent.putExtra("theme_data", bean);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unpacks the zip document into dir (made if missing). Read errors end the unpacking and are printed.
     */
    public static void extract(Context context, DocumentFile doc, File dir) {
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(doc.getUri())) {
            if (in == null) return;
            ZipInputStream zip = new ZipInputStream(in);
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) parent.mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
