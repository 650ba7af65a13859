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

    /** Options for the loader's builder (the wallpaper module's form: the builder's shrunk name). */
    void registerComponents(Context context, com.bumptech.glide.d_2 builder);

    /** Components for the loader's registry (the wallpaper module's form: shrunk names). */
    void applyOptions(Context context, com.bumptech.glide.c_2 glide, com.bumptech.glide.l_2 registry);
}
