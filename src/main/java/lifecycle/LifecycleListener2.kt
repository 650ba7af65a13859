package lifecycle

/** Told when the screen that owns it starts. */
interface LifecycleListener2 {
    fun onStart()
}
