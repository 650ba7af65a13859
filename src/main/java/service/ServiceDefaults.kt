package service

/** Gives the default ServiceHolder, made on first use. */
object ServiceDefaults {
    @JvmField
    val instance: Lazy<ServiceHolder> = lazy { ServiceHolder() }
}
