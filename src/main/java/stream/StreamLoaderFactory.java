/*
 * A Glide model loader factory. build returns a loader that accepts every ContentStreamModel and
 * gives each request a LoadData keyed by the model itself, with a Fetcher that opens the model's
 * stream. The Fetcher hands the stream to Glide through the callback and keeps it until cleanup,
 * which closes it. The loader and the factory hold no shared state beyond kind.
 */
package stream;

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

import assets.ContentStreamModel;

/**
 * The wallpaper module's stream loader for an image behind a uri (kind 1: ContentStreamModel),
 * read through the content resolver.
 */
public final class StreamLoaderFactory implements ModelLoaderFactory<ContentStreamModel, InputStream> {
    public final int kind;

    public StreamLoaderFactory(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public ModelLoader<ContentStreamModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<ContentStreamModel, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull ContentStreamModel model, int width, int height,
                    @NonNull Options options) {
                // ObjectKey uses the model's equals and hashCode as the cache key, so equal models
                // share cached results; width, height and options play no part in it.
                return new LoadData<>(new ObjectKey(model), new Fetcher(model));
            }

            @Override
            public boolean handles(@NonNull ContentStreamModel model) {
                // Returning true claims every ContentStreamModel, whatever its uri.
                return true;
            }
        };
    }

    /**
     * Nothing to release, because the loader keeps no resources of its own.
     */
    @Override
    public void teardown() {
    }

    static final class Fetcher implements DataFetcher<InputStream> {
        final ContentStreamModel model;
        /**
         * Set by loadData and closed in cleanup; it stays null if opening failed.
         */
        InputStream stream;

        Fetcher(ContentStreamModel model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                stream = model.open();
                callback.onDataReady(stream);
            } catch (IOException | RuntimeException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                // A failure to close is ignored, since by now the data has been delivered or the
                // load has already failed.
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Opening happens in one blocking call, so there is no pending work to stop.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the bytes come from the device, which its automatic disk-cache
            // strategy takes into account.
            return DataSource.LOCAL;
        }
    }
}
