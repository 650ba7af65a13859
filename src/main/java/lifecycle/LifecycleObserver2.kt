package lifecycle

/** Attached to an owner's lifecycle, and cleared when the owner lets it go. */
interface LifecycleObserver2 {
    fun onAttach(owner: LifecycleListener2)

    fun clear()
}
