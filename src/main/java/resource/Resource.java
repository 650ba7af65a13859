package resource;

/**
 * A decoded image resource under the name the drawable decoders use: Glide's Resource (its class,
 * the value, its size in bytes, and recycling), so these resources can go to Glide as they are.
 */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
