package app.common

import androidx.lifecycle.MutableLiveData
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

/** Picks one of its options at random; [selectedIndex] holds the last pick (-1: none yet). */
class RandomPicker private constructor() {
    @JvmField
    val options = MutableLiveData<List<Any?>>()

    @JvmField
    val random = Random()

    @JvmField
    val selectedIndex = AtomicInteger(-1)

    companion object {
        private val picker by lazy { RandomPicker() }

        @JvmStatic
        fun getInstance(): RandomPicker = picker
    }
}
