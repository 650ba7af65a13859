/*
 * Holds one full set of image-loading defaults: the file system, separate coroutine contexts for
 * interceptors, fetching and decoding, policies for memory, disk and network caching, three
 * factory functions, and size, scale, precision and extras settings. The companion's DEFAULT
 * builds the standard set once, when the class is loaded, and every caller shares it. Being a data
 * class, copy can derive a variant that changes a few fields and keeps the rest, while equals and
 * hashCode compare all fourteen properties.
 */
package app.imageloader

import kd.o_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import imageloader.config.Extras
import w.Precision
import w.SizeResolver
import w.Scale
import x.f_2

public data class ImageLoaderDefaults(
    public val fileSystem: o_2,
    public val interceptorCoroutineContext: CoroutineContext,
    public val fetcherCoroutineContext: CoroutineContext,
    public val decoderCoroutineContext: CoroutineContext,
    public val memoryCachePolicy: CachePolicy,
    public val diskCachePolicy: CachePolicy,
    public val networkCachePolicy: CachePolicy,
    public val placeholderFactory: Function1<*, *>,
    public val errorFactory: Function1<*, *>,
    public val fallbackFactory: Function1<*, *>,
    public val sizeResolver: SizeResolver,
    public val scale: Scale,
    public val precision: Precision,
    public val extras: Extras,
) {
    /**
     * Replaces the generated text only to print the name Defaults instead of ImageLoaderDefaults;
     * the fields appear in the same order as in the constructor.
     */
    override fun toString(): String =
        "Defaults(fileSystem=$fileSystem, interceptorCoroutineContext=$interceptorCoroutineContext, " +
            "fetcherCoroutineContext=$fetcherCoroutineContext, decoderCoroutineContext=$decoderCoroutineContext, " +
            "memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy, " +
            "networkCachePolicy=$networkCachePolicy, placeholderFactory=$placeholderFactory, " +
            "errorFactory=$errorFactory, fallbackFactory=$fallbackFactory, sizeResolver=$sizeResolver, " +
            "scale=$scale, precision=$precision, extras=$extras)"

    public companion object {
        /**
         * Exposes DEFAULT to Java as a static field, so no getter call is needed.
         */
        @JvmField
        public val DEFAULT: ImageLoaderDefaults = run {
            val fileSystem: o_2 = o_2.a
            // An empty context adds nothing, so interceptors run in whatever context the caller
            // already has.
            val interceptorCoroutineContext: CoroutineContext = EmptyCoroutineContext
            // Fetching and decoding both go to the IO dispatcher by default.
            val fetcherCoroutineContext: CoroutineContext = Dispatchers.IO
            val decoderCoroutineContext: CoroutineContext = Dispatchers.IO
            val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
            val diskCachePolicy: CachePolicy = CachePolicy.ENABLED
            val networkCachePolicy: CachePolicy = CachePolicy.ENABLED
            val placeholderFactory = f_2.a
            val errorFactory = f_2.a
            val fallbackFactory = f_2.a
            val sizeResolver = SizeResolver.ORIGINAL
            val scale = Scale.FIT
            val precision = Precision.EXACT
            val extras = Extras.EMPTY
            ImageLoaderDefaults(
                fileSystem = fileSystem,
                interceptorCoroutineContext = interceptorCoroutineContext,
                fetcherCoroutineContext = fetcherCoroutineContext,
                decoderCoroutineContext = decoderCoroutineContext,
                memoryCachePolicy = memoryCachePolicy,
                diskCachePolicy = diskCachePolicy,
                networkCachePolicy = networkCachePolicy,
                placeholderFactory = placeholderFactory,
                errorFactory = errorFactory,
                fallbackFactory = fallbackFactory,
                sizeResolver = sizeResolver,
                scale = scale,
                precision = precision,
                extras = extras,
            )
        }
    }
}
