package consumers;

import android.graphics.Bitmap;

/** Given a bitmap produced on a background thread. */
public interface BitmapConsumer {
    void accept(Bitmap bitmap);
}
