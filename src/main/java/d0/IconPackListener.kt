package d0

/** Receives the colour icon-pack list (the raw JSON), or the failure to get it. */
interface IconPackListener {
    fun onLoaded(json: String)

    fun onError()
}
