package kc

/** The coroutine scope under the name that the colour provider and the ad sessions use. */
typealias e0_2 = kotlinx.coroutines.CoroutineScope
