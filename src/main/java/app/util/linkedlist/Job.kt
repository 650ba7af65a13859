package app.util.linkedlist

/** The coroutine scope that a screen's work runs in, under the name the theme preview uses. */
typealias Job = kotlinx.coroutines.CoroutineScope
