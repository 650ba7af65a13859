package decode;

/**
 * One full-bitmap decode of an asset: the asset, the receiver told the result (asset.BitmapReceiver)
 * and the bounds (Rect) that the result is cropped to.
 */
public final class DecodeRequest {
    public final Object asset;
    public final Object receiver;
    public final Object bounds;

    public DecodeRequest(Object asset, Object receiver, Object bounds) {
        this.asset = asset;
        this.receiver = receiver;
        this.bounds = bounds;
    }
}
