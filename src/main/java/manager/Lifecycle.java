package manager;

/** The lifecycle that an image request manager follows: Glide's. */
public interface Lifecycle extends com.bumptech.glide.manager.Lifecycle {
}
