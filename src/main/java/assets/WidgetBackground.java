package assets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import asset.AssetCallbacks;
import asset.BitmapReceiver;

/**
 * An asset read from a stream. Reads and decodes run on the shared background executor; the results
 * are delivered on the main thread.
 */
public abstract class WidgetBackground extends Asset {
    /** The background executor that all stream assets decode on. */
    public static final Executor executor = Executors.newCachedThreadPool();

    /** Opens the image's bytes, or returns null when they can't be had. */
    protected abstract InputStream openInputStream() throws IOException;

    /** The raw size of the image, or null when it can't be read. Blocks: call off the main thread. */
    public Point readRawDimensions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = openInputStream()) {
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        return new Point(options.outWidth, options.outHeight);
    }

    /** The image decoded with the largest power-of-two sample that keeps it at least width x height. */
    public Bitmap decodeBitmapBlocking(int width, int height) {
        Point raw = readRawDimensions();
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        if (raw != null && width > 0 && height > 0) {
            while (raw.x / (sample * 2) >= width && raw.y / (sample * 2) >= height) sample *= 2;
        }
        options.inSampleSize = sample;
        try (InputStream in = openInputStream()) {
            if (in == null) return null;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void decodeRawDimensions(Activity activity, final PointConsumer receiver) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Point size = readRawDimensions();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onDimensionsDecoded(size);
                    }
                });
            }
        });
    }

    @Override
    public void decodeBitmap(final int width, final int height, final BitmapReceiver receiver) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AssetCallbacks.notifyBitmap(receiver, decodeBitmapBlocking(width, height));
            }
        });
    }
}
