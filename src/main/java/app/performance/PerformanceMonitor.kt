package app.performance

import androidx.lifecycle.MutableLiveData
import com.blinkit.droiddex.constants.PerformanceLevel
import logging.PerformanceLogger

@Suppress("unused")

/**
 * Abstract class for monitoring performance on android device
 */
abstract class PerformanceMonitor {

    abstract fun getProcessorCount(): Int

    abstract fun getFrameRate(): Float

    /**
     * levelLiveData starts at UNKNOWN whatever getLevel returns, until a value is set on it.
     */
    abstract fun getLevel(): PerformanceLevel

    /**
     * LiveData holding the current performance level
     */
    @JvmField
    val levelLiveData: MutableLiveData<PerformanceLevel> = MutableLiveData(PerformanceLevel.UNKNOWN)

    /**
     * Created on first use
     */
    val logger: PerformanceLogger by lazy {
        // The logger holds a reference to this monitor.
        PerformanceLogger(this)
    }

    fun log(message: String) {
        logger.log(message)
    }
}
