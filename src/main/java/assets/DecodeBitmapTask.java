package assets;

import asset.AssetCallbacks;
import asset.BitmapReceiver;

/** Decodes an asset at the given size and hands the bitmap (or null) to the receiver. */
public final class DecodeBitmapTask implements Runnable {
    public final UriAsset asset;
    public final int width;
    public final int height;
    public final BitmapReceiver receiver;

    public DecodeBitmapTask(UriAsset asset, int width, int height, BitmapReceiver receiver) {
        this.asset = asset;
        this.width = width;
        this.height = height;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        AssetCallbacks.notifyBitmap(receiver, asset.decodeBitmapBlocking(width, height));
    }
}
