package assets;

/** Given an asset's decoded bitmap, or null: asset.BitmapReceiver's contract, under the name its users import. */
public interface BitmapConsumer extends asset.BitmapReceiver {
}
