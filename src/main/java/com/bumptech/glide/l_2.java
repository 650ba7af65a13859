package com.bumptech.glide;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * What an app module registers with the image loader: c adds a loader for a model class, d a
 * decoder under a bucket name. Both are appended to the loader's registry, after its own ones.
 */
public final class l_2 {
    public final Registry registry;

    public l_2(Registry registry) {
        this.registry = registry;
    }

    public <Model, Data> l_2 c(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<Model, Data> factory) {
        registry.append(modelClass, dataClass, factory);
        return this;
    }

    public <Data, TResource> l_2 d(String bucket, Class<Data> dataClass, Class<TResource> resourceClass,
            ResourceDecoder<Data, TResource> decoder) {
        registry.append(bucket, dataClass, resourceClass, decoder);
        return this;
    }
}
