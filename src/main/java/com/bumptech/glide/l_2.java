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

    /**
     * d with a decoder of the program's own form (text.SettingsHelper), handed to the registry as a
     * ResourceDecoder; the program's decoders take no options, so they get an empty set.
     */
    public <Data, TResource> l_2 d(String bucket, Class<Data> dataClass, Class<TResource> resourceClass,
            text.SettingsHelper decoder) {
        registry.append(bucket, dataClass, resourceClass, new ResourceDecoder<Data, TResource>() {
            @Override
            public boolean handles(Data source, com.bumptech.glide.load.Options options) {
                return decoder.handles(source, new app.util2.EncodeOptions());
            }

            @SuppressWarnings("unchecked")
            @Override
            public com.bumptech.glide.load.engine.Resource<TResource> decode(Data source, int width, int height,
                    com.bumptech.glide.load.Options options) {
                return decoder.decode(source, width, height, new app.util2.EncodeOptions());
            }
        });
        return this;
    }
}
