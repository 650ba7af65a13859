package asset;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Hands an asset's decoded bitmap (or null) to its receiver on the main thread. */
public final class AssetCallbacks {
    private AssetCallbacks() {
    }

    public static void notifyBitmap(final BitmapReceiver receiver, final Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            receiver.onBitmapDecoded(bitmap);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    receiver.onBitmapDecoded(bitmap);
                }
            });
        }
    }
}
