/*
 * Builds the loader's component registry once, at construction, from the given Options. The
 * constructor copies the configured registry into a RegistryBuilder and reads feature switches
 * from the default Extras. It then appends mappers, keyers, fetchers and decoders in a fixed order
 * and finishes by assembling a ComponentRegistry from those lists. Because each add appends, the
 * order of the calls is the order of the lists: a decoder added earlier sits ahead of every later
 * one.
 */
package imageloader.config

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import collection.Lists
import decode.DecodeMode
import decode.PlatformDecoder
import decode.StandardDecoder
import factory.SourceFactory
import fetch.FetchFactory
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Semaphore
import registry.RegistryBuilder
import okio.Path
import support.ComponentFactory
import util.LoaderCallbacks
import util.LoaderConstants

class RealImageLoader(val options: Options) : ImageLoader {

    @Volatile
    @JvmField
    var b = 0

    init {
        CoroutineScope(SupervisorJob() + LoaderExceptionHandler(CoroutineExceptionHandler))

        LoaderCallbacks(this)
        val startValue = ComponentFactory(23)
        LoaderConstants.DEFAULT
        val componentRegistry = RegistryBuilder(options.componentRegistry)
        val defaults = options.defaults
        // The extras map is untyped: a missing key falls back to its default, but a value of the
        // wrong type makes the cast throw ClassCastException.
        val value = defaults.extras.data[ImageData.SERVICE_LOADER_ENABLED]
        val addNetworkInterceptor = (value ?: true) as Boolean
        val lazyDecoders = componentRegistry.lazyDecoderFactories
        val lazyFetchers = componentRegistry.lazyFetcherFactories
        // When the switch is absent or true, the service-provider fetcher and a decoder are
        // appended here, ahead of every decoder added below.
        if (addNetworkInterceptor) {
            lazyFetchers.add(FetcherServiceProvider(1))
            lazyDecoders.add(androidx.room.j_2(5))
        }
        componentRegistry.addMapper(FetchFactory(6), Uri::class)
        componentRegistry.addMapper(ComponentFactory(20), Integer::class)
        componentRegistry.keyers.add(Pair(ComponentFactory(17), ImageData::class))
        componentRegistry.addFetcher(SourceFactory(27), ImageData::class)
        componentRegistry.addFetcher(SourceFactory(29), ImageData::class)
        componentRegistry.addFetcher(ComponentFactory(11), ImageData::class)
        componentRegistry.addFetcher(FetchFactory(0), Drawable::class)
        componentRegistry.addFetcher(ComponentFactory(7), Bitmap::class)
        // Parallelism defaults to 4 when unset; any Number is accepted and truncated, so 2.9
        // becomes 2.
        val maxParallelism =
            ((defaults.extras.data[ImageKeys.MAX_PARALLELISM] ?: 4) as Number).toInt()
        Semaphore(maxParallelism, 0)

        val defaultMode = DecodeMode.DEFAULT
        // On API 29 and above, the platform decoder is added only when it is enabled (default
        // true) and the decode mode is DEFAULT or PLATFORM; an absent mode counts as DEFAULT, so
        // the decoder is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if ((defaults.extras.data[ImageKeys.PLATFORM_DECODER_ENABLED] ?: true) as Boolean) {
                val mode = (defaults.extras.data[ImageKeys.DECODE_MODE] ?: defaultMode) as DecodeMode
                if (mode == defaultMode || mode == DecodeMode.PLATFORM) {
                    lazyDecoders.add(DecoderAdapter(PlatformDecoder(), 1))
                }
            }
        }
        val decodeMode = (defaults.extras.data[ImageKeys.DECODE_MODE] ?: defaultMode) as DecodeMode
        // The standard decoder is added on every API level, after any platform decoder, so it
        // always follows it in the list.
        lazyDecoders.add(DecoderAdapter(StandardDecoder(), 1))
        componentRegistry.addMapper(ComponentFactory(19), File::class)
        componentRegistry.addFetcher(FetchFactory(1), ImageData::class)
        componentRegistry.addFetcher(ComponentFactory(8), ByteBuffer::class)
        componentRegistry.addMapper(FetchFactory(8), String::class)
        componentRegistry.addMapper(FetchFactory(7), Path::class)
        componentRegistry.keyers.add(Pair(FetchFactory(4), ImageData::class))
        componentRegistry.keyers.add(Pair(ComponentFactory(18), ImageData::class))
        componentRegistry.addFetcher(ComponentFactory(10), ImageData::class)
        componentRegistry.addFetcher(SourceFactory(28), ByteArray::class)
        componentRegistry.addFetcher(ComponentFactory(9), ImageData::class)
        val interceptors = componentRegistry.interceptors
        // The interceptor built from this loader goes after any interceptors already present in
        // the configured registry.
        interceptors.add(ComponentFactory(this, startValue))
        // The registry takes the lists in the order built above: interceptors, mappers, keyers,
        // fetchers, then decoders.
        ComponentRegistry(
            Lists.immutableCopy(interceptors),
            Lists.immutableCopy(componentRegistry.mappers),
            Lists.immutableCopy(componentRegistry.keyers),
            Lists.immutableCopy(lazyFetchers),
            Lists.immutableCopy(lazyDecoders),
        )
    }

    companion object {
        init {
            AtomicIntegerFieldUpdater.newUpdater(RealImageLoader::class.java, "b")
        }
    }
}
