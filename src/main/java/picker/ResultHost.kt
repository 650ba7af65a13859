package picker

/** A screen that asked the system picker for items and receives the uris chosen. */
interface ResultHost {
    fun onActivityResult(uris: List<*>)
}
