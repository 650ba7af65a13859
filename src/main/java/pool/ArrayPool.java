package pool;

/** Glide's pool of byte and int arrays, under the name the image readers here use. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
