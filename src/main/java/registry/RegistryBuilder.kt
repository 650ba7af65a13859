package registry

import imageloader.config.ComponentRegistry
import kotlin.reflect.KClass

/**
 * Builds an image loader's ComponentRegistry: starts from the parts of an existing registry, in
 * their order, and adds to the end. A mapper or keyer is kept with the data class it serves; a
 * fetcher factory goes in as a lazy entry that gives that pair when first asked.
 */
class RegistryBuilder(registry: ComponentRegistry) {
    val interceptors: MutableList<Any?> = registry.interceptors.toMutableList()
    val mappers: MutableList<Any?> = registry.mappers.toMutableList()
    val keyers: MutableList<Any?> = registry.keyers.toMutableList()
    val lazyFetcherFactories: MutableList<Any?> = registry.lazyFetcherFactories.toMutableList()
    val lazyDecoderFactories: MutableList<Any?> = registry.lazyDecoderFactories.toMutableList()

    fun addMapper(mapper: Any, type: KClass<*>): RegistryBuilder {
        mappers.add(Pair(mapper, type))
        return this
    }

    fun addFetcher(factory: Any, type: KClass<*>): RegistryBuilder {
        lazyFetcherFactories.add({ listOf(Pair(factory, type)) })
        return this
    }

    fun build(): ComponentRegistry = ComponentRegistry(
        interceptors.toList(),
        mappers.toList(),
        keyers.toList(),
        lazyFetcherFactories.toList(),
        lazyDecoderFactories.toList(),
    )
}
