package ads.parsing

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Keeps the errors that the ad response parser meets, and gives its duration defaults. */
object ErrorLogger {
    /** One recorded error: what was thrown, its cause, and the messages added to it. */
    class ErrorRecord(@JvmField val error: Throwable, @JvmField val cause: Throwable?) {
        @JvmField
        val messages: MutableList<String> = ArrayList()
    }

    private const val MAX_RECORDS = 50

    @JvmField
    val records: MutableList<ErrorRecord> = ArrayList()

    /** Records an error; the oldest record goes once there are MAX_RECORDS. */
    @JvmStatic
    fun record(error: Throwable, cause: Throwable?): ErrorRecord {
        val record = ErrorRecord(error, cause)
        synchronized(records) {
            if (records.size >= MAX_RECORDS) {
                records.removeAt(0)
            }
            records.add(record)
        }
        return record
    }

    /** The default of a duration setting named [key]: [value] in [unit], boxed. */
    @JvmStatic
    fun durationDefault(value: Int, unit: DurationUnit, key: String): Any = value.toDuration(unit)
}
