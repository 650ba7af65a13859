/*
 * Serves two unrelated interfaces. As a DateFieldFunction it turns a date into a week number
 * starting at 1. As an insets listener it pads a view by the system bar insets.
 */
package app.iconedit

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util3.LauncherUtils
import calendar.CalendarSystem
import dateutil.DateFieldFunction

class WeekNumberCalculator(
    private val calculatorMode: Int,
) : OnApplyWindowInsetsListener,
    DateFieldFunction {
    override fun applyWeek(
        date: Long,
        chronology: Any?,
    ): Int {
        val calendarSystem = chronology as CalendarSystem?
        return when (calculatorMode) {
            // Mode 1 splits days into weeks of seven, so days 1 to 7 give week 1 and day 15 gives
            // week 3.
            1 -> ((LauncherUtils.extractOffset21(date) - 1) / 7) + 1
            else -> ((calendarSystem!!.dayOfYear(LauncherUtils.extractBits36(date), LauncherUtils.extractBits28(date), LauncherUtils.extractOffset21(date)) - 1) / 7) + 1
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned as they are, without being consumed.
        return insets
    }
}
