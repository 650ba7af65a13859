/*
 * Connects the wallpaper module's models to Glide. Each registered factory carries one kind
 * number, and build hands that number to a fresh Loader. The Loader claims only the models of its
 * kind and pairs each one with a Fetcher. The Fetcher then produces the data: a Drawable for kind
 * 4, or an opened InputStream for any other kind, which cleanup closes after Glide has read it.
 */
package loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

import assets.DrawableModel;
import assets.StreamModel;

/**
 * The wallpaper module's loaders, by kind: 4 loads a live wallpaper's thumbnail (DrawableModel) as a
 * drawable, 5 a resource image (StreamModel) as a stream; 6 is registered for the class
 * payload.AdPayloadCodec, which has no instances, so it handles no model.
 */
public final class LoaderFactory<Model, Data> implements ModelLoaderFactory<Model, Data> {
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public ModelLoader<Model, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new Loader<>(kind);
    }

    @Override
    public void teardown() {
    }

    static final class Loader<Model, Data> implements ModelLoader<Model, Data> {
        final int kind;

        Loader(int kind) {
            this.kind = kind;
        }

        @Override
        public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
            // The cache key is built from the model alone, so it depends on the model's equals and
            // hashCode; width, height and options play no part here.
            return new LoadData<>(new ObjectKey(model), new Fetcher<>(model, kind));
        }

        @Override
        public boolean handles(@NonNull Model model) {
            switch (kind) {
                case 4:
                    return model instanceof DrawableModel;
                case 5:
                    return model instanceof StreamModel;
                // Kind 6 and any other number fall here, so such a loader never claims a model and
                // its Fetcher is never built.
                default:
                    return false;
            }
        }
    }

    static final class Fetcher<Data> implements DataFetcher<Data> {
        final Object model;
        final int kind;
        InputStream stream;

        Fetcher(Object model, int kind) {
            this.model = model;
            this.kind = kind;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            // Kind 4 gets the drawable straight from the model on the thread Glide calls from; a
            // null result is reported as a failure naming the component.
            if (kind == 4) {
                Drawable drawable = ((DrawableModel) model).load();
                if (drawable == null) {
                    callback.onLoadFailed(new IOException("No thumbnail for " + ((DrawableModel) model).info.getComponent()));
                } else {
                    callback.onDataReady((Data) drawable);
                }
                return;
            }
            // Every kind except 4 takes this path. Only RuntimeException is caught, and the stream
            // is kept in the field so cleanup can close it.
            try {
                stream = ((StreamModel) model).open();
                callback.onDataReady((Data) stream);
            } catch (RuntimeException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // The stream is null for kind 4 or when open threw; a failing close is ignored because
            // the load has already finished.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // This must agree with what loadData delivers: Drawable for kind 4, InputStream for
            // every other kind.
            return (Class<Data>) (kind == 4 ? Drawable.class : InputStream.class);
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
