/*
 * Holds the configuration an image loader is built from: the application context, default request
 * settings, lazily created memory and disk caches, and the component registry. equals, hashCode
 * and toString are written out by hand over the same fields. As a result, instances whose fields
 * are equal compare equal and produce the same hash.
 */
package imageloader.config

import android.content.Context
import app.imageloader.ImageLoaderDefaults

class Options(
    val application: Context,
    val defaults: ImageLoaderDefaults,
    val memoryCacheLazy: Lazy<*>,
    val diskCacheLazy: Lazy<*>,
    val componentRegistry: ComponentRegistry,
) {

    /**
     * Checks identity first, then compares field by field and stops at the first difference; the
     * Lazy wrappers themselves are compared, not the values they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Options) {
            return false
        }

        if (application != other.application) {
            return false
        }

        if (defaults != other.defaults) {
            return false
        }

        if (memoryCacheLazy != other.memoryCacheLazy) {
            return false
        }

        if (diskCacheLazy != other.diskCacheLazy) {
            return false
        }

        if (EventListenerFactory.NONE != EventListenerFactory.NONE) {
            return false
        }

        if (componentRegistry != other.componentRegistry) {
            return false
        }

        if (null != null) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination, in the same field order as equals.
        var result = application.hashCode()
        result = 31 * result + defaults.hashCode()
        result = 31 * result + memoryCacheLazy.hashCode()
        result = 31 * result + diskCacheLazy.hashCode()
        result = 31 * result + EventListenerFactory.NONE.hashCode()
        result = 31 * result + componentRegistry.hashCode()
        // The logger is always null and adds nothing.
        return 31 * result
    }

    override fun toString(): String {
        return "Options(" +
            "application=$application, " +
            "defaults=$defaults, " +
            "memoryCacheLazy=$memoryCacheLazy, " +
            "diskCacheLazy=$diskCacheLazy, " +
            "eventListenerFactory=${EventListenerFactory.NONE}, " +
            "componentRegistry=$componentRegistry, " +
            "logger=null)"
    }
}
