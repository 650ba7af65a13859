/*
 * Supplies loader components on demand: index 0 returns the shared ServiceHolder, and any other
 * index sorts the registered loader targets with ServiceComparator(4) and builds a result list
 * from them.
 */
package imageloader.config

import service.ServiceDefaults
import service.ServiceHolder
import sorting.ServiceComparator
import util.ServiceLoaderTargets

class FetcherServiceProvider(val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        if (index == 0) {
            return ServiceDefaults.instance.value as ServiceHolder
        }
        @Suppress("UNCHECKED_CAST")
        val loaders = (ServiceLoaderTargets.targets.value as List<Any?>)
            .sortedWith(ServiceComparator(4))

        val result = ArrayList<Any?>()
        // With no registered targets, the empty list is returned.
        if (loaders.size <= 0) {
            return result
        }
        // Elements cannot be cast to the loader target type.
        if (loaders[0] == null) {
            throw NullPointerException(
                "null cannot be cast to non-null type coil3.util.FetcherServiceLoaderTarget<kotlin.Any>"
            )
        }
        throw ClassCastException()
    }
}
