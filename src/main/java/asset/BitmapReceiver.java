package asset;

import android.graphics.Bitmap;

/** Given the decoded bitmap of a wallpaper asset, or null when it could not be decoded. */
public interface BitmapReceiver {
    void onBitmapDecoded(Bitmap bitmap);
}
