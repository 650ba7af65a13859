package imageloader.config

/** Gives each image request the listener of its events; NONE gives none. */
interface EventListenerFactory {
    companion object {
        @JvmField
        val NONE: EventListenerFactory = object : EventListenerFactory {
            override fun toString() = "EventListenerFactory.NONE"
        }
    }
}
