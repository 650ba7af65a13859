/*
 * Converts one untyped argument according to the integer chosen at construction, and each branch
 * casts the argument and throws ClassCastException on a mismatch. Branches 2 to 6 and 8 to 9
 * forward to static helpers, while the others return a string, a default value or a step result.
 */
package androidx.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.controllers.ConstraintController
import app.widget.event.WorkSpecDao_Impl
import androidx.work.impl.utils.PreferenceUtils
import com.android.customization.model.color.ColorCustomOption
import com.android.wallpaper.util.ColorSubScheme
import event.Event
import function.UnaryFunction

/** Several single-argument converters in one class; [a] selects which one runs. */
class i(@JvmField val a: Int) : UnaryFunction {

    override fun invoke(value: Any?): Any? {
        return when (this.a) {
            11 -> value as String
            10 -> (value as ColorCustomOption.ColorCustomInfo).hashCode().toString()
            9 -> ColorSubScheme.c(value as Int)
            8 -> ColorSubScheme.a(value as Int)
            // A null Long becomes 0L, so 42L stays 42L and null yields 0L.
            7 -> (value as Long?) ?: 0L
            6 -> WorkSpecDao_Impl.v(value as SQLiteConnection)
            5 -> WorkSpecDao_Impl.B(value as SQLiteConnection)
            4 -> WorkSpecDao_Impl.l(value as SQLiteConnection)
            3 -> WorkSpecDao_Impl.z(value as SQLiteConnection)
            2 -> WorkSpecDao_Impl.H(value as SQLiteConnection)
            1 -> (value as ConstraintController).javaClass.simpleName
            // step() is true while a row is available and false once the statement is done.
            0 -> (value as SQLiteStatement).step()
            else -> {
                value as Event
                Unit
            }
        }
    }
}
