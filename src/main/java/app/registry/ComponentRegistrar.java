package app.registry;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Glide configuration hook: options go to the builder, and components are registered on the
 * Registry.
 */
public interface ComponentRegistrar {

    void applyOptions(Context context, GlideBuilder builder);

    void registerComponents(Context context, Glide glide, Registry registry);
}
